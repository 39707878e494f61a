/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The heat transfer interface's feature for the fluid domains of a coupling. */
public class HeatPhysicsFeature extends PhysicsFeatureBase {
  public HeatPhysicsFeature(ApplEnvironment env) {
    super("HeatPhysics", "Heat transfer in fluids", "hp", env);
  }
}
