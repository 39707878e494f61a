/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.acoustic;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's acoustic fluid domain feature. */
public class FluidFeature extends PhysicsFeatureBase {
  public FluidFeature(ApplEnvironment env) {
    super("FluidFeature", "FluidFeature", "ff", env);
  }
}
