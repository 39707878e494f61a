/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A Maxwell domain feature of an interface. */
public class MaxwellDomainFeature extends PhysicsFeatureBase {
  public MaxwellDomainFeature(MultiphysicsMode mode) {
    super("MaxwellDomainFeature", "Maxwell domain", "mxd", mode);
  }
}
