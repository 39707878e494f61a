/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The fluid flow feature of a coupled interface. */
public class FluidFlowFeature extends PhysicsFeatureBase {
  public FluidFlowFeature(ApplEnvironment env) {
    super("FluidFlow", "Fluid flow", "ff", env);
  }
}
