/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's default boundary feature of an interface. */
public class DefaultBoundaryFeature extends PhysicsFeatureBase {
  public DefaultBoundaryFeature(ApplEnvironment env) {
    super("DefaultBoundaryFeature", "Default_boundary", "dbnd", env);
  }

  /** It goes on the boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
