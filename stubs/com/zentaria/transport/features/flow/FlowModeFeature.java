/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The flow mode settings of a coupled interface. */
public class FlowModeFeature extends ResourceBase {
  public FlowModeFeature(MultiphysicsMode mode) {
    this(mode, false);
  }

  public FlowModeFeature(MultiphysicsMode mode, boolean coupled) {
    super("FlowMode", "Flow mode", "FlowMode", mode);
  }
}
