/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A Maxwell boundary feature of an interface. */
public class MaxwellBoundaryFeature extends PhysicsFeatureBase {
  public MaxwellBoundaryFeature(MultiphysicsMode mode) {
    super("MaxwellBoundaryFeature", "Maxwell boundary", "mxb", mode);
  }
}
