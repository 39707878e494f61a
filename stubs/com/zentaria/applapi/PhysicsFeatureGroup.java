/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;

/** A feature made of the given features: the host places and runs each of them too. */
public class PhysicsFeatureGroup extends PhysicsFeatureBase {
  private final PhysicsFeatureBase[] features;

  public PhysicsFeatureGroup(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase... features) {
    super(res, mode);
    this.features = features;
  }

  @Override
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
    return features.clone();
  }

  /** Whether the group is offered; always. */
  public boolean isSupported() {
    return true;
  }
}
