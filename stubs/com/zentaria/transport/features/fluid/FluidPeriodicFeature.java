/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow interface's periodic flow condition. */
public class FluidPeriodicFeature extends PhysicsFeatureBase {
  public FluidPeriodicFeature(ApplEnvironment env) {
    super("FluidPeriodic", "The flow interface's periodic flow condition", "pfc", env);
  }
}
