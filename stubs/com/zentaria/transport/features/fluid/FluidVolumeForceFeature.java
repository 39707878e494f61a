/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow interface's volume force. */
public class FluidVolumeForceFeature extends PhysicsFeatureBase {
  public FluidVolumeForceFeature(ApplEnvironment env, boolean active) {
    super("FluidVolumeForce", "The flow interface's volume force", "vf", env);
  }
}
