/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;

/**
 * A feature of a multiphysics interface that couples features of the interfaces it requires: it
 * is made of those child features, which the host places and runs with it.
 */
public class MultiphysicsCouplingFeature extends PhysicsFeatureBase {
  /** The child features, in the order given; the plug-in reads them as childFeatures or features. */
  protected final PhysicsFeatureBase[] childFeatures;
  protected final PhysicsFeatureBase[] features;

  public MultiphysicsCouplingFeature(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase[] children) {
    super(res, mode);
    this.childFeatures = children;
    this.features = children;
  }

  @Override
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
    return childFeatures;
  }
}
