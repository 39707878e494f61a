/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.sme.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.nativeutil.properties.PropertyGroup;
import com.zentaria.transport.util.TransportSolverUtil;

/** The solid mechanics interface's solver suggestions. */
public final class SmeSolverUtil {
  private SmeSolverUtil() {
  }

  /** The solid interface's own suggestion: one segregated group of its displacement. */
  public static AutoSolverSuggestion[] getSuggestions(ApplEnvironment env, String studyStepTag) {
    AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
    String scope = env.getModelApplMode().shortXmeshScopeDot();
    TransportSolverUtil.addVarGroupSettings(suggestion, new VarGrpNLSettings(new String[] {scope + PhysicalQuantityID.DISPLACEMENT.fieldName()}));
    return new AutoSolverSuggestion[] {suggestion};
  }

  public static AutoSolverSuggestion[] getSolverSuggestions(ApplEnvironment env, String studyStepTag) {
    return getSuggestions(env, studyStepTag);
  }

  /** The settings of a segregated step of the solid. */
  public static PropertyGroup getSegStepSettings() {
    return new PropertyGroup("segstep", "Segregated step");
  }
}
