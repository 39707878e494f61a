/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The heat transfer multiphysics settings of a coupled interface. */
public class HeatMultiphysicsFeature extends ResourceBase {
  public HeatMultiphysicsFeature(MultiphysicsMode mode) {
    super("HeatMultiphysics", "The heat transfer multiphysics settings of a coupled interface", "HeatMultiphysics", mode);
  }
}
