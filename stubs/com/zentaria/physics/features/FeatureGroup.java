/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.features;

import com.zentaria.applapi.CompositeFeature;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A group of features added together. */
public class FeatureGroup extends CompositeFeature {
  public FeatureGroup(MultiphysicsMode mode, PhysicsFeatureBase[] features) {
    super("FeatureGroup", "Feature group", "grp", mode, features);
  }
}
