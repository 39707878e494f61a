/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Keeps the entities on, or next to, domains of the given feature names. */
public class DomainNameFilter extends com.zentaria.applapi.FeatureSelectionFilter {
  public DomainNameFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent) {
    super(physics, feature, names, adjacent);
  }
}
