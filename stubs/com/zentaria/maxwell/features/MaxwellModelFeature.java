/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A Maxwell model feature of an interface. */
public class MaxwellModelFeature extends PhysicsFeatureBase {
  public MaxwellModelFeature(MultiphysicsMode mode) {
    super("MaxwellModelFeature", "Maxwell model", "mxm", mode);
  }
}
