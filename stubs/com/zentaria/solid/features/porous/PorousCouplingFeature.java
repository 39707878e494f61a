/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.porous;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's porous coupling feature. */
public class PorousCouplingFeature extends PhysicsFeatureBase {
  public PorousCouplingFeature(ApplEnvironment env) {
    super("PorousCouplingFeature", "PorousCouplingFeature", "pcf", env);
  }
}
