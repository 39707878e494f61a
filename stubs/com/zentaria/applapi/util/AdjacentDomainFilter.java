/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Keeps the entities next to domains that carry a feature of one of the given names. */
public class AdjacentDomainFilter extends com.zentaria.applapi.FeatureSelectionFilter {
  public AdjacentDomainFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent) {
    super(physics, feature, names, adjacent);
  }

  public AdjacentDomainFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent, int fromDim, int toDim) {
    super(physics, feature, names, adjacent, fromDim, toDim);
  }
}
