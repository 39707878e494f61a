/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's structural surface feature. */
public class StructuralSurfaceFeature extends PhysicsFeatureBase {
  public StructuralSurfaceFeature(ApplEnvironment env) {
    super("StructuralSurfaceFeature", "StructuralSurfaceFeature", "ssf", env);
  }
}
