/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's material model feature. */
public class MaterialModelFeature extends PhysicsFeatureBase {
  public MaterialModelFeature(ApplEnvironment env) {
    super("MaterialModelFeature", "MaterialModelFeature", "mmf", env);
  }
}
