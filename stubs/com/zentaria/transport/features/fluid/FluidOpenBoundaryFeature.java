/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow interface's open boundary. */
public class FluidOpenBoundaryFeature extends PhysicsFeatureBase {
  public FluidOpenBoundaryFeature(ApplEnvironment env) {
    super("FluidOpenBoundary", "The flow interface's open boundary", "open", env);
  }
}
