/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterBase;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.model.selections.ISelectionFilter;

/** A filter narrowed further to the entities of the given feature names. */
public class FilteredSelection extends SelectionFilterBase {
  private final ISelectionFilter inner;
  private final String[] names;

  public FilteredSelection(Physics physics, PhysicsFeature feature, ISelectionFilter inner, String[] names) {
    super(physics, feature);
    this.inner = inner;
    this.names = names;
  }

  @Override
  public String toString() {
    return inner == null ? "(" + String.join(",", names) + ")" : "(" + inner + " and " + String.join(",", names) + ")";
  }
}
