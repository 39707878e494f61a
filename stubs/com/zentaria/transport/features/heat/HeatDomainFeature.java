/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** The host's heat feature on domains. */
public class HeatDomainFeature extends PhysicsFeatureBase {
  public HeatDomainFeature(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }

  public HeatDomainFeature(ApplEnvironment env, boolean multiphysics) {
    super("HeatDomain", "Heat domain", "hd", env);
  }
}
