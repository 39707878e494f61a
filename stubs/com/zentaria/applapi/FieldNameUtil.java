/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.Physics;

/** Names of the fields of an interface. */
public final class FieldNameUtil {
  private FieldNameUtil() {
  }

  /** The fields of a quantity in an interface: one, named in the interface's scope. */
  public static String[] getFieldNames(ApplEnvironment env, IPhysicalQuantity quantity) {
    return new String[] {env.getModelApplMode().shortXmeshScopeDot() + quantity.fieldName()};
  }

  /** The quantity's field in the interface, or one of its components. */
  public static String getFieldName(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return getFieldNames(env, quantity)[0] + String.join("", components);
  }

  /** A field of the interface in the given scope: its name with the scope, which it may already carry. */
  public static String resolveVariable(Physics physics, String scope, String fieldName) {
    if (fieldName == null) {
      return null;
    }
    return fieldName.startsWith(scope) ? fieldName : scope + fieldName;
  }
}
