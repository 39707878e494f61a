/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary.surface;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** The host's standard surface reaction rate feature, on entities of the given dimension, under a resource (its own when null). */
public class ReactionRateStdFeature extends PhysicsFeatureBase {
  private final int edim;

  public ReactionRateStdFeature(ApplEnvironment env, int edim, ResourceDataBase res) {
    super("ReactionRateStdFeature", "Reaction_rate", "rr", env);
    this.edim = edim;
  }

  public int getEdim() {
    return edim;
  }

  /** It goes on the entities of the dimension it was given. */
  @Override
  public int getEntityDimension() {
    return edim;
  }
}
