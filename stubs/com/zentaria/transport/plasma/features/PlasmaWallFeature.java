/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.plasma.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A Plasma wall feature of a plasma interface. */
public class PlasmaWallFeature extends PhysicsFeatureBase {
  public PlasmaWallFeature(ApplEnvironment env) {
    super("PlasmaWallFeature", "Plasma wall", "pwall", env);
  }
}
