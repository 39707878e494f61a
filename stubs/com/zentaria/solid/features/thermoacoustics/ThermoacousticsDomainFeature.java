/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's thermoacoustics domain feature. */
public class ThermoacousticsDomainFeature extends PhysicsFeatureBase {
  public ThermoacousticsDomainFeature(ApplEnvironment env) {
    super("ThermoacousticsDomainFeature", "ThermoacousticsDomainFeature", "tdf", env);
  }
}
