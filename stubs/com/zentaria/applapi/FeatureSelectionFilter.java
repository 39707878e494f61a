/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.Arrays;

/**
 * Keeps the entities on (or, when adjacent is set, next to) entities that carry a feature of one
 * of the given names, between two entity dimensions when given.
 */
public class FeatureSelectionFilter extends SelectionFilterPart {
  protected final String[] names;
  protected final boolean adjacent;
  private final int[] dims;

  public FeatureSelectionFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent) {
    super(physics, feature);
    this.names = names;
    this.adjacent = adjacent;
    this.dims = new int[0];
  }

  public FeatureSelectionFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent, int fromDim, int toDim) {
    super(physics, feature);
    this.names = names;
    this.adjacent = adjacent;
    this.dims = new int[] {fromDim, toDim};
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + String.join(",", names) + (adjacent ? "; adjacent" : "") + (dims.length == 0 ? "" : "; dims " + dims[0] + ".." + dims[1]) + ")";
  }
}
