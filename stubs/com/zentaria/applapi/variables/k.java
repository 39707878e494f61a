/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

import com.zentaria.applapi.util.SpaceDimension;

/**
 * An expression, under its short host name. Its short-named operations keep their names: each
 * gives the text name(this,operand).
 */
public class k extends Expression {
  public k(String text) {
    super(text);
  }

  /** A vector of the given components. */
  public k(SpaceDimension sdim, Object source, String[] components) {
    super(sdim, source, components);
  }

  /** A matrix of the given rows. */
  public k(SpaceDimension sdim, Object source, String[][] rows) {
    super(matrix(rows));
  }

  private static String matrix(String[][] rows) {
    String[] texts = new String[rows.length];
    for (int i = 0; i < rows.length; i++) {
      texts[i] = "[" + String.join(",", rows[i]) + "]";
    }
    return "[" + String.join(",", texts) + "]";
  }

  private k op(String name, Object operand) {
    return new k(name + "(" + this + "," + operand + ")");
  }

  public k c(Object operand) {
    return op("c", operand);
  }

  public k d(Object operand) {
    return op("d", operand);
  }

  public k e(Object operand) {
    return op("e", operand);
  }

  public k f(Object operand) {
    return op("f", operand);
  }

  public k g(Object operand) {
    return op("g", operand);
  }

  public k m(Object operand) {
    return op("m", operand);
  }

  public k m() {
    return new k("m(" + this + ")");
  }

  public k y() {
    return new k("y(" + this + ")");
  }
}
