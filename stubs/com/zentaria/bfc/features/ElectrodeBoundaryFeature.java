/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's electrode boundary feature. */
public class ElectrodeBoundaryFeature extends PhysicsFeatureBase {
  public ElectrodeBoundaryFeature(ApplEnvironment env) {
    super("ElectrodeBoundaryFeature", "Electrode_boundary", "eb", env);
  }

  /** It goes on the boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
