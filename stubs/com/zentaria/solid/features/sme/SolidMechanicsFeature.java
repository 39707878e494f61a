/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's solid mechanics domain feature, as a coupling uses it. */
public class SolidMechanicsFeature extends PhysicsFeatureBase {
  public SolidMechanicsFeature(ApplEnvironment env) {
    super("SolidMechanicsFeature", "SolidMechanicsFeature", "smf", env);
  }
}
