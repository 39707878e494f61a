/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.coupling;

import com.zentaria.applapi.CompositeFeature;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A group of features coupled to each other. */
public class CoupledFeature extends CompositeFeature {
  public CoupledFeature(MultiphysicsMode mode, PhysicsFeatureBase[] features) {
    super("CoupledFeature", "Coupled features", "cpl", mode, features);
  }
}
