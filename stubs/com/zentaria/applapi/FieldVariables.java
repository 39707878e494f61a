/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The dependent variables of an interface, under another of their host names. */
public class FieldVariables {
  public static String[] names(ApplEnvironment env, IPhysicalQuantity quantity) {
    return DependentVariables.names(env, quantity);
  }
}
