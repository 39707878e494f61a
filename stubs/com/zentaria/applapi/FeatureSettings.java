/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.PhysicsFeature;

/** The settings of one feature, as its child nodes declare them; defaults go to its model node. */
public class FeatureSettings {
  private final PhysicsFeature feature;

  public FeatureSettings(PhysicsFeature feature) {
    this.feature = feature;
  }

  public PhysicsFeature getFeature() {
    return feature;
  }

  public void setDefault(String name, String value) {
    feature.set(name, value);
  }
}
