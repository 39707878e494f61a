/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The heat transfer interface's continuity on interior boundaries. */
public class HeatContinuityFeature extends PhysicsFeatureBase {
  public HeatContinuityFeature(ApplEnvironment env) {
    super("HeatContinuity", "The heat transfer interface's continuity on interior boundaries", "cont", env);
  }
}
