/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;

/** A feature that couples features of the interfaces a mode requires; the host places and runs them with it. */
public class MultiphysicsFeature extends PhysicsFeatureBase {
  /** The coupled features, in the order given. */
  protected final PhysicsFeatureBase[] features;

  public MultiphysicsFeature(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase[] features) {
    super(res, mode);
    this.features = features;
  }

  @Override
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
    return features;
  }

  public String featureName() {
    return getName();
  }
}
