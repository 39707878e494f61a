/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.aco;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Pieces of the host's pressure acoustics equations. */
public final class AcousticEquations {
  private AcousticEquations() {
  }

  /** The normal flux at a boundary, the left side of a boundary condition. */
  public static EquationBuilder boundaryTerm(PhysicsFeature feature, StudyFeature study, ApplEnvironment env) {
    return new EquationBuilder("-\\mathbf{n}\\cdot\\left(-\\frac{1}{\\rho}\\nabla p\\right)");
  }
}
