/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's structural side of a boundary coupling; made of its sub-features. */
public class StructuralBCCoupling extends StructuralBCFeature {
  public StructuralBCCoupling(ApplEnvironment env) {
    super("StructuralBCCoupling", "sbcc", env);
  }

  /** The features the coupling brings on the structural side: none in the stand-in. */
  public PhysicsFeatureBase[] getSubFeatures(ApplEnvironment env) {
    return new PhysicsFeatureBase[0];
  }

  @Override
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
    return getSubFeatures(env);
  }
}
