/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.study.steps;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The equations an electric model shows for a study step. */
public class MaxwellStudyContributions extends StudyContributions {
  public MaxwellStudyContributions(StudyFeature study, PhysicsFeature feature, ApplEnvironment env, boolean geometry, boolean[] terms) {
    add("\\nabla \\cdot \\mathbf{D} = \\rho_{v}");
  }
}
