/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.automodeling.VarGrpNLSettings;

/** Helpers for solver suggestions. */
public final class SolverSuggestionUtil {
  private SolverSuggestionUtil() {
  }

  /** Adds a segregated group after those the suggestion has. */
  public static void addSegGroup(AutoSolverSuggestion suggestion, VarGrpNLSettings group) {
    TransportSolverUtil.addVarGroupSettings(suggestion, group);
  }

  /** Records the fields the suggestion solves for: the given variables, for the study step. */
  public static void addFieldSettings(AutoSolverSuggestion suggestion, String[] variables, String studyStepTag, ApplEnvironment env) {
    suggestion.record("fields", java.util.Arrays.asList(variables));
  }

  /** Records the interface the suggestion is for. */
  public static void addPhysicsSettings(AutoSolverSuggestion suggestion, Physics physics, String studyStepTag, ApplEnvironment env) {
    suggestion.record("physics", physics.getTag());
  }
}
