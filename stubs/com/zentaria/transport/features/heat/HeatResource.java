/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The heat transfer settings of a coupled interface. */
public class HeatResource extends ResourceBase {
  public HeatResource(MultiphysicsMode mode) {
    super("HeatResource", "The heat transfer settings of a coupled interface", "HeatResource", mode);
  }
}
