/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.equations;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.internal.StudyFeature;

/** The turbulence equations a wall feature shows for a study step. */
public class TurbulenceStudyStep extends StudyContributions {
  public static TurbulenceStudyStep create(ApplEnvironment env, PhysicsFeature feature, boolean rans, boolean a, boolean b) {
    TurbulenceStudyStep step = new TurbulenceStudyStep();
    if (rans) {
      step.add("\\mathbf{u} \\cdot \\mathbf{n} = 0");
    }
    return step;
  }

  public TurbulenceStudyStep() {
  }

  /** The equations of the turbulence model of a feature for a study step. */
  public TurbulenceStudyStep(ApplEnvironment env, StudyFeature study, PhysicsFeature feature) {
    add("\\rho(\\mathbf{u} \\cdot \\nabla)k = \\nabla \\cdot ((\\mu + \\mu_T/\\sigma_k)\\nabla k) + P_k - \\rho\\epsilon");
  }
}
