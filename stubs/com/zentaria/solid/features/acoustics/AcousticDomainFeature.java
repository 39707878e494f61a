/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.acoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's pressure acoustics domain feature, under its other package. */
public class AcousticDomainFeature extends PhysicsFeatureBase {
  public AcousticDomainFeature(ApplEnvironment env) {
    super("AcousticDomainFeature", "AcousticDomainFeature", "adf", env);
  }
}
