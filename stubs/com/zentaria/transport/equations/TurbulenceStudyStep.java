/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.equations;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The turbulence equations a wall feature shows for a study step. */
public class TurbulenceStudyStep extends StudyContributions {
  public static TurbulenceStudyStep create(ApplEnvironment env, PhysicsFeature feature, boolean rans, boolean a, boolean b) {
    TurbulenceStudyStep step = new TurbulenceStudyStep();
    if (rans) {
      step.add("\\mathbf{u} \\cdot \\mathbf{n} = 0");
    }
    return step;
  }
}
