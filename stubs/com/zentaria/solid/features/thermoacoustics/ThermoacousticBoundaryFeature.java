/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A boundary feature of the host's thermoacoustics interface. */
public class ThermoacousticBoundaryFeature extends PhysicsFeatureBase {
  /** How the feature's selection filter reads the kinds of entity it lists. */
  protected final boolean selectionMode;

  public ThermoacousticBoundaryFeature(ResourceDataBase res, ApplEnvironment env, boolean selectionMode) {
    super(res, env);
    this.selectionMode = selectionMode;
  }

  public ThermoacousticBoundaryFeature(ApplEnvironment env) {
    super("ThermoacousticBoundaryFeature", "ThermoacousticBoundaryFeature", "tbf", env);
    this.selectionMode = false;
  }
}
