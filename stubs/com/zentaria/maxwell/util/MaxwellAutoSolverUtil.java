/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.util;

import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.internal.physics.Physics;

/** The host's Maxwell solver settings: the stand-in records on each suggestion what was applied. */
public class MaxwellAutoSolverUtil {
  public static AutoSolverSuggestion createFrequencySuggestion() {
    AutoSolverSuggestion suggestion = new AutoSolverSuggestion();
    suggestion.record("maxwell", "frequency");
    return suggestion;
  }

  public static void applySettings(AutoSolverSuggestion suggestion) {
    suggestion.record("maxwell settings", "applied");
  }

  /** Adds the electric interfaces' default settings for an interface's model node. */
  public static void addSuggestions(Physics physics, AutoSolverSuggestion suggestion) {
    suggestion.record("maxwell", "defaults of " + physics.getTag());
  }

  /** The suggestion with the Maxwell solver settings applied. */
  public static AutoSolverSuggestion adjustSuggestion(AutoSolverSuggestion suggestion) {
    applySettings(suggestion);
    return suggestion;
  }
}
