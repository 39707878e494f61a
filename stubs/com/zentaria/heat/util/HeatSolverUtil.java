/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.heat.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.transport.util.TransportSolverUtil;

/** The host's heat solver settings: the stand-in records on the suggestion what was applied. */
public class HeatSolverUtil {
  public static void initSuggestion(ApplEnvironment env, AutoSolverSuggestion suggestion, Physics physics, String tag) {
    suggestion.record("heat init", physics.getTag());
  }

  public static void finishSuggestion(ApplEnvironment env, AutoSolverSuggestion suggestion) {
    suggestion.record("heat finish", env.getSDimType().label());
  }

  public static void applyStudyStep(ApplEnvironment env, AutoSolverSuggestion suggestion, String tag) {
    suggestion.record("heat study", tag);
  }

  /** The heat interface's own suggestion: one segregated group of its temperature. */
  public static AutoSolverSuggestion[] getSuggestions(ApplEnvironment env, String studyStepTag) {
    AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
    String scope = env.getModelApplMode().shortXmeshScopeDot();
    TransportSolverUtil.addVarGroupSettings(suggestion, new VarGrpNLSettings(new String[] {scope + PhysicalQuantityID.TEMPERATURE.fieldName()}));
    return new AutoSolverSuggestion[] {suggestion};
  }
}
