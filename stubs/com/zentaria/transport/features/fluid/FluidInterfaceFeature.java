/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A feature of the fluid flow interface on interior boundaries (an interface between fluids). */
public class FluidInterfaceFeature extends PhysicsFeatureBase {
  public FluidInterfaceFeature(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }

  /** A boundary feature: it goes on the interface's boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
