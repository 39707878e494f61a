/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.sme.modes.shell.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The physics part of a shell feature, made with it. */
public class ShellPhysicsFeature extends PhysicsFeatureBase {
  public ShellPhysicsFeature(ApplEnvironment env) {
    super("ShellPhysics", "ShellPhysics", "shp", env);
  }
}
