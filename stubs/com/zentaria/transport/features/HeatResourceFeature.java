/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** The heat transfer feature of a resource. */
public class HeatResourceFeature extends PhysicsFeatureBase {
  public HeatResourceFeature(ApplEnvironment env, ResourceDataBase res, boolean coupled) {
    super(res, env);
  }
}
