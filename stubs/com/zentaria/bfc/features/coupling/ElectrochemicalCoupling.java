/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.features.coupling;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's coupling of the electrolyte and electrode interfaces. */
public class ElectrochemicalCoupling extends PhysicsFeatureBase {
  public ElectrochemicalCoupling(ApplEnvironment env) {
    super("ElectrochemicalCoupling", "Electrochemical_coupling", "ec", env);
  }
}
