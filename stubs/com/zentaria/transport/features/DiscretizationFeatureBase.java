/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The heat transfer interface's discretization feature: the layers and nodes of its variables. */
public class DiscretizationFeatureBase extends PhysicsFeatureBase {
  public DiscretizationFeatureBase(ApplEnvironment env) {
    super("Discretization", "Discretization", "disc", env);
  }

  /** A boundary feature: it goes on the interface's boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
