/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The feature that puts the primary interface on the selection. */
public class PrimaryModeFeature extends PhysicsFeatureBase {
  public PrimaryModeFeature(MultiphysicsMode mode) {
    super("PrimaryModeFeature", "Primary interface", "pmf", mode);
  }
}
