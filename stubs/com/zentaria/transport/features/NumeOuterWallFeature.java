/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;

/** A layer of the flow's outer walls (the numerical wall treatment). */
public class NumeOuterWallFeature implements FeatureLayerBase {
  private final ApplEnvironment env;
  private final boolean active;

  public NumeOuterWallFeature(ApplEnvironment env, boolean active) {
    this.env = env;
    this.active = active;
  }
}
