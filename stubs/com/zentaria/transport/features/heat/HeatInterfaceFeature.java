/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The heat transfer interface's interface feature. */
public class HeatInterfaceFeature extends PhysicsFeatureBase {
  public HeatInterfaceFeature(ApplEnvironment env) {
    super("HeatInterface", "The heat transfer interface's interface feature", "hi", env);
  }
}
