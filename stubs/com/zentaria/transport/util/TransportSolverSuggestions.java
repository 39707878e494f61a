/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.internal.physics.Physics;

/** The flow interfaces' setup of an initialization step, under the host's other name. */
public final class TransportSolverSuggestions {
  private TransportSolverSuggestions() {
  }

  public static void apply(AutoSolverSuggestion suggestion, Physics physics, String studyStepTag, ApplEnvironment env) {
    TransportSolverUtil.configureSuggestion(suggestion, physics, studyStepTag, env);
  }
}
