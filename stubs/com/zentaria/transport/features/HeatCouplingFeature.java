/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's coupling of heat transfer to other interfaces. */
public class HeatCouplingFeature extends PhysicsFeatureBase implements AppModeNode, FeatureLayerBase {
  public HeatCouplingFeature(ApplEnvironment env) {
    super("HeatCoupling", "Heat coupling", "hc", env);
  }

  /** The heat side of a coupling, coupled both ways or not. */
  public HeatCouplingFeature(ApplEnvironment env, boolean twoWay) {
    this(env);
  }
}
