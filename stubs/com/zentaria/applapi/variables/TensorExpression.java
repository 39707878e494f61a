/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

/** A tensor expression, kept as its text like any expression. */
public class TensorExpression extends MatrixExpression {
  public TensorExpression(Expression value) {
    super(value);
  }
}
