/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A heat transfer boundary condition. */
public class HeatBoundaryCondition extends PhysicsFeatureBase {
  public HeatBoundaryCondition(String name, String descr, String shortName, ApplEnvironment env, DomainType[] types) {
    super(name, descr, shortName, env);
  }
}
