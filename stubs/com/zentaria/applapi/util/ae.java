/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Names of the variables a feature gives its inputs, under its short host name. */
public class ae {
  /** The variable a feature gives for a quantity: the quantity's field name and the given parts. */
  public static String a(ParameterContainer feature, IPhysicalQuantity quantity, String[] parts) {
    return ExprUtils.quantityVariableName(feature, quantity, parts);
  }

  /** The variable a feature gives for an input variable: the input's name. */
  public static String a(ParameterContainer feature, VariableDataBase variable) {
    return variable.name();
  }
}
