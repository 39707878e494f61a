/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Variable names of an interface's quantities, as FieldNameUtil gives them. */
public final class VariableLookup {
  private VariableLookup() {
  }

  public static String[] getNames(ApplEnvironment env, IPhysicalQuantity quantity) {
    return FieldNameUtil.getFieldNames(env, quantity);
  }

  /** The names of a quantity's field or, with components given, of those components. */
  public static String[] getNames(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    if (components.length == 0) {
      return getNames(env, quantity);
    }
    String[] names = new String[components.length];
    for (int i = 0; i < components.length; i++) {
      names[i] = FieldNameUtil.getFieldName(env, quantity, new String[] {components[i]});
    }
    return names;
  }
}
