/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's electrode surface feature. */
public class ElectrodeSurfaceFeature extends PhysicsFeatureBase {
  public ElectrodeSurfaceFeature(ApplEnvironment env) {
    super("ElectrodeSurfaceFeature", "Electrode_surface", "es", env);
  }

  /** It goes on the boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
