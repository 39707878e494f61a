/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** A filter on where a feature may be selected, under the name couplings give the type. */
public class SelectionFilterBase extends com.zentaria.applapi.util.SelectionFilterBase {
  public SelectionFilterBase(Physics physics, PhysicsFeature feature) {
    super(physics, feature);
  }
}
