/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's thermoacoustic-acoustic coupling feature. */
public class ThermoacousticCouplingFeature extends PhysicsFeatureBase {
  public ThermoacousticCouplingFeature(ApplEnvironment env) {
    super("ThermoacousticCouplingFeature", "ThermoacousticCouplingFeature", "tcf", env);
  }
}
