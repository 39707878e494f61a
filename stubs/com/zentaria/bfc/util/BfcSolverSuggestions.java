/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.internal.physics.Physics;

/** Fills the solver suggestion of an electrochemistry interface for a study step. */
public final class BfcSolverSuggestions {
  private BfcSolverSuggestions() {
  }

  /** The stand-in records which interface and study step the suggestion is for. */
  public static void configure(AutoSolverSuggestion suggestion, Physics physics, String step, ApplEnvironment env) {
    suggestion.record("electrochemistry", physics.getTag() + " " + step);
  }
}
