/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.porous;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's porous surface feature. */
public class PorousSurfaceFeature extends PhysicsFeatureBase {
  public PorousSurfaceFeature(ApplEnvironment env) {
    super("PorousSurfaceFeature", "PorousSurfaceFeature", "psf", env);
  }
}
