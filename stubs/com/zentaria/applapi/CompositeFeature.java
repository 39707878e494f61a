/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** A feature made of other features; the host places and runs each of them too. */
public class CompositeFeature extends PhysicsFeatureBase {
  private final PhysicsFeatureBase[] features;
  /** The features, in the order given, as the plug-in reads them. */
  protected final PhysicsFeatureBase[] subFeatures;

  public CompositeFeature(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase[] features) {
    super(res, mode);
    this.features = features;
    this.subFeatures = features;
  }

  public CompositeFeature(String name, String descr, String shortName, MultiphysicsMode mode, PhysicsFeatureBase[] features) {
    super(name, descr, shortName, mode);
    this.features = features;
    this.subFeatures = features;
  }

  @Override
  public PhysicsFeatureBase[] createFeatures(ApplEnvironment env) {
    return features;
  }

  /** Whether the coupling can be added to the model. */
  public boolean isAvailable() {
    return true;
  }

  /** The space dimensions of the coupling's variables: the model's, in its environment's frame. */
  public SpaceDimension[] getDefaultDimensions(PhysicsFeature feature) {
    return new SpaceDimension[] {env.getSDim(env.getSelectedFrameType())};
  }
}
