/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A strain feature of the solid mechanics interface. */
public class SolidStrainFeature extends PhysicsFeatureBase {
  public SolidStrainFeature(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }
}
