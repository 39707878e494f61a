/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The fluid flow mode settings of a coupled interface. */
public class FluidModeResource extends ResourceBase {
  public FluidModeResource(MultiphysicsMode mode, boolean coupled) {
    super("FluidModeResource", "The fluid flow mode settings of a coupled interface", "FluidModeResource", mode);
  }
}
