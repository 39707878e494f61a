/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.internal.physics.PhysicsFeature;

/** Sends a model event when a parameter of a node changes, under a name. */
public class ParamEventHook {
  private final String param;
  private final PhysicsFeature feature;
  private final String name;

  public ParamEventHook(String param, PhysicsFeature feature, String name) {
    this.param = param;
    this.feature = feature;
    this.name = name;
  }

  @Override
  public String toString() {
    return name + " on " + feature.getTag() + "." + param;
  }
}
