/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's coupling of heat transfer to other interfaces. */
public class HeatCouplingFeature extends PhysicsFeatureBase {
  public HeatCouplingFeature(ApplEnvironment env) {
    super("HeatCoupling", "Heat coupling", "hc", env);
  }
}
