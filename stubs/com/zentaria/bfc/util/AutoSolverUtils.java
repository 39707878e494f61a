/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.internal.physics.Physics;

/** The electrochemistry solver suggestion, under another host name. */
public final class AutoSolverUtils {
  private AutoSolverUtils() {
  }

  public static void fillSuggestion(AutoSolverSuggestion suggestion, Physics physics, String step, ApplEnvironment env) {
    BfcSolverSuggestions.configure(suggestion, physics, step, env);
  }
}
