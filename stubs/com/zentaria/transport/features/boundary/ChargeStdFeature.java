/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** The host's standard species charge feature, under a resource (its own when null). */
public class ChargeStdFeature extends PhysicsFeatureBase {
  public ChargeStdFeature(ApplEnvironment env, ResourceDataBase res) {
    super("ChargeStdFeature", "Species_charges", "chg", env);
  }

  /** It goes on the boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
