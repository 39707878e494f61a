/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Dependent variable names of an interface's quantities, as DependentVariables gives them. */
public final class ApplVariables {
  private ApplVariables() {
  }

  public static String quantityName(ApplEnvironment env, IPhysicalQuantity quantity, String[] parts) {
    return DependentVariables.name(env, quantity, parts);
  }
}
