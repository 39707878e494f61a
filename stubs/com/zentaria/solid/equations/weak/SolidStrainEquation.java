/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.weak;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The strain relation the host's solid mechanics shows. */
public class SolidStrainEquation {
  public SolidStrainEquation(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
  }

  @Override
  public String toString() {
    return "\\varepsilon = \\frac{1}{2}\\left(\\nabla\\mathbf{u} + \\nabla\\mathbf{u}^T\\right)";
  }
}
