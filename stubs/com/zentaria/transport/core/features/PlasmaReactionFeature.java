/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.core.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A Plasma reaction feature of a plasma interface. */
public class PlasmaReactionFeature extends PhysicsFeatureBase {
  public PlasmaReactionFeature(ApplEnvironment env) {
    super("PlasmaReactionFeature", "Plasma reaction", "pr", env);
  }
}
