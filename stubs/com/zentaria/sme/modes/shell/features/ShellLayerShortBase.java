/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.sme.modes.shell.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The layer feature of the shell interface. */
public class ShellLayerShortBase extends PhysicsFeatureBase {
  public ShellLayerShortBase(ApplEnvironment env) {
    super("Layer", "Layer", "lay", env);
  }
}
