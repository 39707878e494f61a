/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's mode feature of an electrochemistry interface. */
public class ModeFeature extends PhysicsFeatureBase {
  public ModeFeature(ApplEnvironment env) {
    super("ModeFeature", "Mode", "mode", env);
  }
}
