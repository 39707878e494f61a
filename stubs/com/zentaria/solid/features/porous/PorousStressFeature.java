/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.porous;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's porous stress feature. */
public class PorousStressFeature extends PhysicsFeatureBase {
  public PorousStressFeature(ApplEnvironment env) {
    super("PorousStressFeature", "PorousStressFeature", "psf", env);
  }
}
