/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Finds the field name a quantity has in an interface. */
public final class QuantityResolver {
  private QuantityResolver() {
  }

  /** The quantity's field in the interface, or one of its components. */
  public static String resolve(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return FieldNameUtil.getFieldName(env, quantity, components);
  }
}
