/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Names of an interface's dependent variables, under another host name: each is the PhysicsNames field name. */
public final class FieldNames {
  private FieldNames() {
  }

  public static String dependentVariable(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return PhysicsNames.fieldName(env, quantity, components);
  }
}
