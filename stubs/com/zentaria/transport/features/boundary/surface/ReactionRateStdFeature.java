/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary.surface;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.transport.features.FixedDimensionFeature;

/** The host's standard surface reaction rate feature, on entities of the given dimension, under a resource (its own when null). */
public class ReactionRateStdFeature extends FixedDimensionFeature {
  public ReactionRateStdFeature(ApplEnvironment env, int edim, ResourceDataBase res) {
    super("ReactionRateStdFeature", "Reaction_rate", "rr", env, edim);
  }
}
