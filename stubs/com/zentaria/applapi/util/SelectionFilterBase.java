/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;

/** Narrows where a feature of an interface may be selected. */
public class SelectionFilterBase implements ISelectionFilter {
  protected final Physics physics;
  protected final PhysicsFeature feature;
  private int dimIndex = -1;
  private int edim = -1;

  public SelectionFilterBase(Physics physics, PhysicsFeature feature) {
    this.physics = physics;
    this.feature = feature;
  }

  /** A filter to entities of dimension edim, for the space-dimension index given. */
  public SelectionFilterBase(Physics physics, PhysicsFeature feature, int dimIndex, int edim) {
    this(physics, feature);
    this.dimIndex = dimIndex;
    this.edim = edim;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + (edim < 0 ? "" : " dim" + edim + " index " + dimIndex);
  }
}
