/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;

/** A feature that couples features of the interfaces a mode requires; the host places and runs them with it. */
public class MultiphysicsFeature extends CouplingFeature {
  /** The coupled features, in the order given, under the name the plug-in reads them by here. */
  protected final PhysicsFeatureBase[] features;

  public MultiphysicsFeature(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase[] features) {
    super(res, mode, features);
    this.features = features;
  }
}
