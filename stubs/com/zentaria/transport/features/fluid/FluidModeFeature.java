/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow settings of a coupled interface. */
public class FluidModeFeature extends PhysicsFeatureBase {
  public FluidModeFeature(MultiphysicsMode mode) {
    super("FluidMode", "The flow settings of a coupled interface", "fm", mode);
  }
}
