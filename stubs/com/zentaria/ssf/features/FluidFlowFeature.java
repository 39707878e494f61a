/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.ssf.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's subsurface flow domain feature, on entities of the given dimension. */
public class FluidFlowFeature extends PhysicsFeatureBase {
  public FluidFlowFeature(ApplEnvironment env, int edim) {
    super("FluidFlowFeature", "FluidFlowFeature", "fff", env);
    this.edim = edim;
  }

  /** The dimension of the entities it goes on. */
  protected final int edim;
}
