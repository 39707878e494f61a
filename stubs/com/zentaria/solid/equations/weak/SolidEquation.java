/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.weak;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The momentum balance the host's solid mechanics shows for a study step (with inertia when the step is time dependent). */
public class SolidEquation {
  private final StudyFeature study;

  public SolidEquation(ApplEnvironment env, PhysicsFeature feature, StudyFeature study, boolean withStress, boolean withDamping, boolean withBodyLoad) {
    this.study = study;
  }

  @Override
  public String toString() {
    boolean transient_ = study != null && ComAnalysisID.Transient.id().equals(study.getOperationID());
    return (transient_ ? "\\rho\\frac{\\partial^2 \\mathbf{u}}{\\partial t^2} = " : "0 = ") + "\\nabla\\cdot\\sigma + \\mathbf{F}_V";
  }
}
