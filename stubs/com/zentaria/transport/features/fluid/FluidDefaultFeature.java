/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow interface's default fluid feature. */
public class FluidDefaultFeature extends PhysicsFeatureBase {
  public FluidDefaultFeature(ApplEnvironment env) {
    super("FluidDefault", "The flow interface's default fluid feature", "fd", env);
  }
}
