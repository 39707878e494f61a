/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.terms;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.equations.weak.SolidStressEquation;

/** The stress relation the host's solid mechanics shows, as a term of another equation. */
public class StressTerm extends SolidStressEquation {
  public StressTerm(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
    super(study, feature, env);
  }
}
