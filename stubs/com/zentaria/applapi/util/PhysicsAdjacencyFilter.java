/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterPart;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Keeps the entities next to entities of the given physics or feature types. */
public class PhysicsAdjacencyFilter extends SelectionFilterPart {
  protected final String[] names;
  protected final boolean adjacent;

  public PhysicsAdjacencyFilter(Physics physics, PhysicsFeature feature, String[] names, boolean adjacent) {
    super(physics, feature);
    this.names = names;
    this.adjacent = adjacent;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + String.join(",", names) + (adjacent ? "; adjacent" : "") + ")";
  }
}
