/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.util;

import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.internal.physics.Physics;

/** The host's Maxwell solver suggestions: the stand-in records on each what it is for. */
public class MaxwellSolverSuggestions {
  public static AutoSolverSuggestion defaultSuggestion(Physics physics) {
    return made("default");
  }

  public static AutoSolverSuggestion transientSuggestion() {
    return made("transient");
  }

  public static AutoSolverSuggestion stationarySuggestion() {
    return made("stationary");
  }

  public static void configure(AutoSolverSuggestion suggestion) {
    suggestion.record("maxwell configured", "yes");
  }

  private static AutoSolverSuggestion made(String kind) {
    AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
    suggestion.record("maxwell", kind);
    return suggestion;
  }
}
