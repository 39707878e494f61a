/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.automodeling;

import com.zentaria.nativeutil.properties.PropertyGroup;

import java.util.Arrays;

/** The settings of one group of variables in a segregated solver. */
public class VarGrpNLSettings {
  private final String[] variables;
  private PropertyGroup segStep;
  private IAutoSolverSuggestion.LinSetting lin;

  private final java.util.Map<IAutoSolverSuggestion.NlinType, com.zentaria.nativeutil.properties.SolverProperties> nlin = new java.util.LinkedHashMap<IAutoSolverSuggestion.NlinType, com.zentaria.nativeutil.properties.SolverProperties>();

  public VarGrpNLSettings(String[] variables) {
    this.variables = variables;
  }

  public void setSegStepSettings(PropertyGroup segStep) {
    this.segStep = segStep;
  }

  public void setLinSettings(IAutoSolverSuggestion.LinType type, IAutoSolverSuggestion.LinSetting lin) {
    this.lin = lin;
  }

  @Override
  public String toString() {
    return Arrays.toString(variables) + (segStep == null ? "" : " " + segStep) + (lin == null ? "" : " " + lin) + (nlin.isEmpty() ? "" : " " + nlin);
  }

  /** The nonlinear settings of one kind for this group. */
  public void setNlinSettings(IAutoSolverSuggestion.NlinType type, com.zentaria.nativeutil.properties.SolverProperties settings) {
    nlin.put(type, settings);
  }
}
