/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.heat.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.internal.physics.Physics;

/** The host's heat solver settings: the stand-in records on the suggestion what was applied. */
public class HeatSolverSuggestions {
  public static void applyDefaults(ApplEnvironment env, AutoSolverSuggestion suggestion) {
    suggestion.record("heat defaults", env.getSDimType().label());
  }

  public static void applyStudySettings(ApplEnvironment env, AutoSolverSuggestion suggestion, String tag) {
    suggestion.record("heat study", tag);
  }

  public static void applyPhysicsSettings(ApplEnvironment env, AutoSolverSuggestion suggestion, Physics physics, String tag) {
    suggestion.record("heat physics", physics.getTag());
  }
}
