/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The heat side of turbulent non-isothermal flow: the turbulent thermal conductivity. */
public class TurbulentHeatFeature extends PhysicsFeatureBase {
  public TurbulentHeatFeature(ApplEnvironment env) {
    super("TurbulentHeat", "Turbulent heat transfer", "th", env);
  }
}
