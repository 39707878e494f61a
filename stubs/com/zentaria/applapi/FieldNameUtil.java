/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Names of the fields of an interface. */
public final class FieldNameUtil {
  private FieldNameUtil() {
  }

  /** The fields of a quantity in an interface: one, named in the interface's scope. */
  public static String[] getFieldNames(ApplEnvironment env, IPhysicalQuantity quantity) {
    return new String[] {env.getModelApplMode().shortXmeshScopeDot() + quantity.fieldName()};
  }
}
