/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's elastic wave model domain feature. */
public class WaveModelFeature extends PhysicsFeatureBase {
  public WaveModelFeature(ApplEnvironment env) {
    super("WaveModelFeature", "WaveModelFeature", "wmf", env);
  }
}
