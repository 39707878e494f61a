/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.coupling;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A host feature of the multiphysics couplings. */
public class DomainCouplingFeature extends PhysicsFeatureBase {
  public DomainCouplingFeature(ApplEnvironment env) {
    super("DomainCouplingFeature", "Domain coupling", "dcpl", env);
  }
}
