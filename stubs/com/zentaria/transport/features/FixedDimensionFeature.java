/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A feature of the transport interfaces that goes on entities of the dimension it was given. */
public class FixedDimensionFeature extends PhysicsFeatureBase {
  private final int edim;

  public FixedDimensionFeature(String name, String descr, String shortName, ApplEnvironment env, int edim) {
    super(name, descr, shortName, env);
    this.edim = edim;
  }

  public FixedDimensionFeature(ResourceDataBase res, ApplEnvironment env, int edim) {
    super(res, env);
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
