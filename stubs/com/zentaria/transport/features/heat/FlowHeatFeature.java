/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The heat side of a flow coupling: heat transfer in the moving fluid. */
public class FlowHeatFeature extends PhysicsFeatureBase {
  public FlowHeatFeature(ApplEnvironment env) {
    super("FlowHeat", "Heat transfer in fluids", "fh", env);
  }
}
