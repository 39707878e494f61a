/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.k;

/** Functions of expressions, under its short host name. */
public class n {
  /** The elements of a vector or matrix expression. */
  public static k[] f(Expression expr) {
    Expression[] elements = ExprFunctions.elements(expr);
    k[] result = new k[elements.length];
    for (int i = 0; i < elements.length; i++) {
      result[i] = new k(elements[i].toString());
    }
    return result;
  }
}
