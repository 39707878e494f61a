/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The solid mechanics default boundary feature: a free boundary. */
public class SmeBoundaryFeature extends PhysicsFeatureBase {
  public SmeBoundaryFeature(ApplEnvironment env) {
    super("SmeBoundaryFeature", "Free", "free", env);
  }
}
