/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's heat feature on edges. */
public class HeatEdgeFeature extends PhysicsFeatureBase {
  public HeatEdgeFeature(ApplEnvironment env, boolean multiphysics) {
    super("HeatEdge", "Heat edge", "he", env);
  }
}
