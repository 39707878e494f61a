/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow interface's outlet. */
public class FluidOutletFeature extends PhysicsFeatureBase {
  public FluidOutletFeature(ApplEnvironment env, Boolean suppressBackflow) {
    super("FluidOutlet", "The flow interface's outlet", "out", env);
  }
}
