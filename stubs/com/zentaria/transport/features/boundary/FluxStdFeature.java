/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** The host's standard species flux feature, under a resource (its own when null), on entities of the given dimension. */
public class FluxStdFeature extends PhysicsFeatureBase {
  private final int edim;

  public FluxStdFeature(ApplEnvironment env, ResourceDataBase res, int edim) {
    super("FluxStdFeature", "Flux", "fl", env);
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
