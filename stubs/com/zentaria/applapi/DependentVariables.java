/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/**
 * The dependent variables of an interface. The stand-in's interfaces name the dependent variable
 * of a quantity by the quantity's field name.
 */
public class DependentVariables {
  public static String[] names(ApplEnvironment env, IPhysicalQuantity quantity) {
    return new String[] {quantity.fieldName()};
  }

  /** One dependent variable of a quantity, with the given component parts. */
  public static String name(ApplEnvironment env, IPhysicalQuantity quantity, String[] parts) {
    return quantity.fieldName() + String.join("", parts);
  }

  public static String variableName(ApplEnvironment env, IPhysicalQuantity quantity, String[] parts) {
    return name(env, quantity, parts);
  }

  public static String[] variableNames(ApplEnvironment env, IPhysicalQuantity quantity) {
    return names(env, quantity);
  }
}
