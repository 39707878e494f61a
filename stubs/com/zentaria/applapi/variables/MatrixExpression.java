/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

/** A matrix (tensor) expression, kept as its text like any expression. */
public class MatrixExpression extends Expression {
  public MatrixExpression(Expression value) {
    super(value.toString());
  }
}
