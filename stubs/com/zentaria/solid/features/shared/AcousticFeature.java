/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.shared;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A feature of the host's pressure acoustics interface. */
public class AcousticFeature extends PhysicsFeatureBase {
  public AcousticFeature(ApplEnvironment env) {
    super("AcousticFeature", "AcousticFeature", "af", env);
  }
}
