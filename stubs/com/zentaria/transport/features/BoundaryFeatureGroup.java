/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A group of boundary features: the features it is made of are placed and run with it. */
public class BoundaryFeatureGroup extends PhysicsFeatureBase {
  public BoundaryFeatureGroup(ApplEnvironment env) {
    super("BoundaryGroup", "Boundary group", "bg", env);
  }

  /** A boundary feature: it goes on the interface's boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
