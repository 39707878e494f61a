/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow side of a non-isothermal coupling: the flow takes the temperature of the heat interface. */
public class FlowCouplingFeature extends PhysicsFeatureBase {
  private final boolean coupled;

  public FlowCouplingFeature(ApplEnvironment env, boolean coupled) {
    super("FlowCoupling", "Flow coupling", "fc", env);
    this.coupled = coupled;
  }
}
