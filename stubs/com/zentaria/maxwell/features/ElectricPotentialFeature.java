/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.VariableDataBase;

/** An electrostatics boundary feature. */
public class ElectricPotentialFeature extends PhysicsFeatureBase {
  /** The feature, with the variables it sets and reads. */
  public ElectricPotentialFeature(ApplEnvironment env, VariableDataBase set, VariableDataBase read) {
    super("ElectricPotentialFeature", "Electric potential", "pot", env);
  }
}
