/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The heat transfer interface's feature coupled to a flow. */
public class CoupledHeatFeature extends PhysicsFeatureBase {
  public CoupledHeatFeature(ApplEnvironment env) {
    super("CoupledHeat", "Coupled heat transfer", "ch", env);
  }
}
