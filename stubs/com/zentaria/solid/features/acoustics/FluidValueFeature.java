/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.acoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A value feature of the pressure acoustics interface. */
public class FluidValueFeature extends PhysicsFeatureBase {
  public FluidValueFeature(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }
}
