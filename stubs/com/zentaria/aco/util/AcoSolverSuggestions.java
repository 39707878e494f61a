/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.aco.util;

import com.zentaria.model.automodeling.AutoSolverSuggestion;
import com.zentaria.model.internal.physics.Physics;

/** The solver suggestions of the host's acoustics interfaces. */
public final class AcoSolverSuggestions {
  private AcoSolverSuggestions() {
  }

  /** One suggestion for the study step. */
  public static AutoSolverSuggestion[] create(Physics physics, String studyStepTag) {
    return new AutoSolverSuggestion[] {new AutoSolverSuggestion()};
  }
}
