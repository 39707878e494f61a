/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Names of an interface's quantities, under another host name: each is the PhysicsNames field name. */
public final class QuantityNames {
  private QuantityNames() {
  }

  public static String quantityName(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return PhysicsNames.fieldName(env, quantity, components);
  }

  public static String variableName(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return quantityName(env, quantity, components);
  }
}
