/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A boundary feature of a transport interface, under a resource (its own when null). */
public class BoundaryFeature extends PhysicsFeatureBase {
  public BoundaryFeature(ApplEnvironment env, ResourceDataBase res) {
    super(res == null ? "BoundaryFeature" : res.name(), res == null ? "Boundary_feature" : res.descr(), res == null ? "bnd" : res.shortName(), env);
  }

  /** It goes on the boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
