/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.reaction.util;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Finds features of an interface, under its short host name. */
public class e {
  /** The features of one of the given types whose feature id is none of the excluded ones. */
  public static PhysicsFeature[] a(Physics physics, String[] types, String[] excluded) {
    List<PhysicsFeature> found = new ArrayList<PhysicsFeature>();
    for (PhysicsFeature feature : FeatureUtil.findFeatures(physics, types)) {
      if (!Arrays.asList(excluded).contains(feature.getApplfeatureID())) {
        found.add(feature);
      }
    }
    return found.toArray(new PhysicsFeature[0]);
  }
}
