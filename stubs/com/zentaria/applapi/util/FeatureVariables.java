/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Names of feature variables. */
public final class FeatureVariables {
  private FeatureVariables() {
  }

  /** The name a variable has among a feature's inputs. */
  public static String lookup(PhysicsFeature feature, VariableDataBase variable) {
    return variable.name();
  }
}
