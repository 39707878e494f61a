/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Coefficients of a turbulence model that a node defines as variables of the interface. */
public final class CoefficientVariables {
  private CoefficientVariables() {
  }

  /** Defines each value under its name (as many as there are of both) on the feature's selection. */
  public static void define(Appl2Model model, ApplEnvironment env, PhysicsFeature feature, String[] names, Expression[] values) {
    for (int i = 0; i < values.length && i < names.length; i++) {
      model.recordVariable(env.getModelApplMode().shortScopeDot() + names[i], values[i], feature.selection(), null);
    }
  }
}
