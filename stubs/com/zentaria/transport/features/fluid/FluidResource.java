/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The fluid flow settings of a coupled interface. */
public class FluidResource extends ResourceBase {
  public FluidResource(MultiphysicsMode mode, boolean coupled, boolean turbulent) {
    super("FluidResource", "The fluid flow settings of a coupled interface", "FluidResource", mode);
  }
}
