/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.study;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The equations of a turbulence model for a study step. */
public class TurbulenceStudyStep extends StudyContributions {
  public TurbulenceStudyStep(ApplEnvironment env, StudyFeature study, PhysicsFeature feature) {
    add("\\rho(\\mathbf{u} \\cdot \\nabla)k = \\nabla \\cdot ((\\mu + \\mu_T/\\sigma_k)\\nabla k) + P_k - \\rho\\epsilon");
  }
}
