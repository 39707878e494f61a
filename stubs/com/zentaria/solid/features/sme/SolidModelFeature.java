/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's solid model feature. */
public class SolidModelFeature extends PhysicsFeatureBase {
  public SolidModelFeature(ApplEnvironment env) {
    super("SolidModelFeature", "SolidModelFeature", "smf", env);
  }
}
