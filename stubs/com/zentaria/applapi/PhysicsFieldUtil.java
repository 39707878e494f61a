/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.Physics;

/** Field names of an interface's quantities, as FieldNameUtil gives them. */
public final class PhysicsFieldUtil {
  private PhysicsFieldUtil() {
  }

  /** A field of the interface in the given scope: its scoped name. */
  public static String getPhysicsFieldName(Physics physics, String scope, String fieldName) {
    return FieldNameUtil.resolveVariable(physics, scope, fieldName);
  }

  public static String getFieldName(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return FieldNameUtil.getFieldName(env, quantity, components);
  }

  public static String[] getFieldNames(ApplEnvironment env, IPhysicalQuantity quantity) {
    return FieldNameUtil.getFieldNames(env, quantity);
  }
}
