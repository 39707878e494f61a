/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A feature of the host's thermoacoustics interface. */
public class ThermoacousticsFeature extends PhysicsFeatureBase {
  public ThermoacousticsFeature(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }
}
