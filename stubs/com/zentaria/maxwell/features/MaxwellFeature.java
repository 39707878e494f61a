/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A Maxwell feature of an interface. */
public class MaxwellFeature extends PhysicsFeatureBase {
  public MaxwellFeature(MultiphysicsMode mode, boolean flag) {
    super("MaxwellFeature", "Maxwell", "mxf", mode);
  }
}
