/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Keeps the entities that carry, or lie next to, features of the given types. */
public class FeatureTypeFilter extends com.zentaria.applapi.FeatureSelectionFilter {
  public FeatureTypeFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent) {
    super(physics, feature, names, adjacent);
  }

  public FeatureTypeFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent, int fromDim, int toDim) {
    super(physics, feature, names, adjacent, fromDim, toDim);
  }
}
