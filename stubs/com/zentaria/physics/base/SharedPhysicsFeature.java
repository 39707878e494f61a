/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.base;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A host feature of the multiphysics couplings. */
public class SharedPhysicsFeature extends PhysicsFeatureBase {
  public SharedPhysicsFeature(ApplEnvironment env) {
    super("SharedPhysicsFeature", "Shared physics", "shr", env);
  }
}
