/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's electrode kinetics feature: on an external electrode, or on the interface's own. */
public class ElectrodeKinetics extends PhysicsFeatureBase {
  public ElectrodeKinetics(ApplEnvironment env, boolean linearized, boolean external) {
    this("ElectrodeKinetics", env);
  }

  protected ElectrodeKinetics(String name, ApplEnvironment env) {
    super(name, "Electrode_kinetics", "ek", env);
  }

  /** It goes on the boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
