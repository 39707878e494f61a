/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterBase;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Keeps the entities that carry, or lie next to, features of the given types. */
public class FeatureTypeFilter extends SelectionFilterBase {
  protected final String[] names;
  protected final boolean adjacent;
  private int[] dims = new int[0];

  public FeatureTypeFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent) {
    super(physics, feature);
    this.names = names;
    this.adjacent = adjacent;
  }

  public FeatureTypeFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent, int fromDim, int toDim) {
    this(physics, feature, names, adjacent);
    this.dims = new int[] {fromDim, toDim};
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + String.join(",", names) + (adjacent ? "; adjacent" : "") + (dims.length == 0 ? "" : "; dims " + dims[0] + ".." + dims[1]) + ")";
  }
}
