/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** An electrostatics boundary feature. */
public class ZeroChargeFeature extends PhysicsFeatureBase {
  public ZeroChargeFeature(ApplEnvironment env, boolean exclusive) {
    super("ZeroChargeFeature", "Zero charge", "zc", env);
  }
}
