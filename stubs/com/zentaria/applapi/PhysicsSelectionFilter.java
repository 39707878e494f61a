/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The filter of a feature that narrows nothing beyond its interface, under another host name. */
public class PhysicsSelectionFilter extends com.zentaria.applapi.util.SelectionFilterBase {
  public PhysicsSelectionFilter(Physics physics, PhysicsFeature feature) {
    super(physics, feature);
  }
}
