/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.acoustic;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's acoustic coupling feature. */
public class CouplingFeature extends PhysicsFeatureBase {
  public CouplingFeature(ApplEnvironment env) {
    super("CouplingFeature", "CouplingFeature", "cf", env);
  }
}
