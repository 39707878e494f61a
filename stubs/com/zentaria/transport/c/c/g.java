/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.c.c;

import com.zentaria.model.internal.physics.PhysicsFeature;

/** Names of species, under its short host name. */
public class g {
  /** The name of the species a feature is for: the feature's tag. */
  public static String a(PhysicsFeature feature, boolean full) {
    return feature.getTag();
  }
}
