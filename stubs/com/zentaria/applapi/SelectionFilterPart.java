/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** One part of a filter that is made of parts. */
public class SelectionFilterPart extends SelectionFilterBase {
  public SelectionFilterPart(Physics physics, PhysicsFeature feature) {
    super(physics, feature);
  }
}
