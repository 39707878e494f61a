/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.transport.features.flow.WallBoundaryFeature;

/** The flow interface's wall. */
public class FluidWallFeature extends WallBoundaryFeature {
  public FluidWallFeature(ApplEnvironment env) {
    super(env);
  }
}
