/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The heat settings of a coupled interface. */
public class HeatModeFeature extends PhysicsFeatureBase {
  public HeatModeFeature(MultiphysicsMode mode) {
    super("HeatMode", "The heat settings of a coupled interface", "hm", mode);
  }
}
