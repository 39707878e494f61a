/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow interface's pressure point constraint. */
public class FluidPressurePointFeature extends PhysicsFeatureBase {
  public FluidPressurePointFeature(ApplEnvironment env, boolean active) {
    super("FluidPressurePoint", "The flow interface's pressure point constraint", "prpc", env);
  }
}
