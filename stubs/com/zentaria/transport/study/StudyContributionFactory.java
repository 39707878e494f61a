/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.study;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The equations a flow feature shows for a study step: the flow's equations. */
public final class StudyContributionFactory {
  private StudyContributionFactory() {
  }

  public static StudyContributions create(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
    StudyContributions contributions = new StudyContributions();
    contributions.add("\\rho(\\mathbf{u} \\cdot \\nabla)\\mathbf{u} = \\nabla \\cdot \\mathbf{K} + \\mathbf{F}");
    return contributions;
  }
}
