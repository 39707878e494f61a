/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.StudyFeature;

/**
 * What an interface's output slot gives: the results and plots of a study. The plug-in names this
 * type in many ways; each such name is this class or a subtype of it.
 */
public abstract class OutputFactory implements SolverSettings, PlotCreator, PostProcessingProvider, ResultsProvider, PlotSetBase, PhysicsRules, OutputSetup, DisplayProvider, ApplModeExtension, QuantityDef, PostHelper, ChemistrySettings {
  public void createResults(int sdim, ApplEnvironment env, StudyFeature study, String tag) {
  }

  /** A second plot expression for a solution, such as a norm; null for none. */
  public String getNormName(int solution, ApplEnvironment env) {
    return null;
  }

  /** More plot expressions for a solution; null for none. */
  public String[] getExpressions(int solution, ApplEnvironment env) {
    return null;
  }

  /** A variable of the interface as a plot takes it in the given frame: its scoped name at the frame. */
  protected String framePlotExpression(String name, ApplEnvironment env, FrameType frame, boolean flag1, boolean flag2) {
    return env.getModelApplMode().shortScopeDot() + name + "@" + frame;
  }

  /** The default plot expression for a solution; null for none. */
  public String getPlotName(int solution, ApplEnvironment env) {
    return null;
  }

  /** The displacement (deformation) expression for a solution; null for none. */
  public String getDisplacementName(int solution, ApplEnvironment env) {
    return null;
  }
}
