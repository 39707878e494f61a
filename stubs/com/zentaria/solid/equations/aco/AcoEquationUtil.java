/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.aco;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Pieces of the host's acoustics equations, under another host name. */
public final class AcoEquationUtil {
  private AcoEquationUtil() {
  }

  public static EquationBuilder buildPrefix(PhysicsFeature feature, StudyFeature study, ApplEnvironment env) {
    return AcousticEquations.boundaryTerm(feature, study, env);
  }
}
