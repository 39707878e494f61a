/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's structural feature, under the given description. */
public class StructuralResourceFeature extends PhysicsFeatureBase {
  public StructuralResourceFeature(ApplEnvironment env, String descr) {
    super("StructuralResourceFeature", descr, "srf", env);
  }
}
