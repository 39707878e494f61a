/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.reaction.util;

import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Finds features of an interface. */
public class FeatureUtil {
  /** The features of the interface, at any depth, whose feature id is one of the given. */
  public static PhysicsFeature[] findFeatures(Physics physics, String[] featureIds) {
    List<PhysicsFeature> found = new ArrayList<PhysicsFeature>();
    collect(physics.feature(), Arrays.asList(featureIds), found);
    return found.toArray(new PhysicsFeature[0]);
  }

  private static void collect(List<PhysicsFeature> features, List<String> ids, List<PhysicsFeature> found) {
    for (PhysicsFeature feature : features) {
      if (ids.contains(feature.getApplfeatureID())) {
        found.add(feature);
      }
      collect(feature.feature(), ids, found);
    }
  }
}
