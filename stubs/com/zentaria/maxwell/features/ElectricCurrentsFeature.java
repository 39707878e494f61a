/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's electric currents feature. */
public class ElectricCurrentsFeature extends PhysicsFeatureBase {
  public ElectricCurrentsFeature(ApplEnvironment env) {
    super("ElectricCurrents", "Electric currents", "ec", env);
  }
}
