/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.couplings;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's coupling that feeds electromagnetic losses to heat transfer. */
public class ElectromagneticHeatSource extends PhysicsFeatureBase {
  public ElectromagneticHeatSource(ApplEnvironment env) {
    super("ElectromagneticHeatSource", "Electromagnetic heat source", "emh", env);
  }
}
