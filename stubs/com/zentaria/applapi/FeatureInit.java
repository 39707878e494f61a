/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.Init;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.Map;

/** Gives a feature's model node its initial values. */
public final class FeatureInit {
  private FeatureInit() {
  }

  /** Each initial value becomes a parameter of the node, under its name. */
  public static void apply(PhysicsFeature feature, Init init) {
    for (Map.Entry<String, String> value : init.values().entrySet()) {
      feature.set(value.getKey(), value.getValue());
    }
  }
}
