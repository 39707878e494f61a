/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.internal.physics.PhysicsFeature;

/** A hook that raises an event on a feature when one of its inputs changes. */
public class FeatureInputHook {
  private final String input;
  private final PhysicsFeature feature;
  private final String scope;

  public FeatureInputHook(String input, PhysicsFeature feature, String scope) {
    this.input = input;
    this.feature = feature;
    this.scope = scope;
  }

  @Override
  public String toString() {
    return "input " + input + " of " + feature.getTag();
  }
}
