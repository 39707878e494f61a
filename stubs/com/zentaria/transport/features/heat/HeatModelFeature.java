/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** The host's heat model feature of a heat interface, for a resource entry. */
public class HeatModelFeature extends PhysicsFeatureBase {
  public HeatModelFeature(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }
}
