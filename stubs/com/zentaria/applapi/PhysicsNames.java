/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.Physics;

/** Names of an interface's fields and variables. */
public final class PhysicsNames {
  private PhysicsNames() {
  }

  /** The name of the interface's field of a quantity, or of the given components of it. */
  public static String fieldName(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return quantity.fieldName() + String.join("", components);
  }

  /** The name of the interface's variable of a quantity: its field name. */
  public static String quantityVariable(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return fieldName(env, quantity, components);
  }

  /** The names of the interface's fields of a quantity. */
  public static String[] fieldNames(ApplEnvironment env, IPhysicalQuantity quantity) {
    return new String[] {quantity.fieldName()};
  }

  /** A field name in the given scope. */
  public static String scopedFieldName(Physics physics, String scope, String name) {
    return scope + name;
  }

  /** The names the interface's fields of the given default names take in a frame. */
  public static String[] fieldNames(Physics physics, FrameType frame, String[] names) {
    return names.clone();
  }
}
