/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

/**
 * An expression of the model, kept as its text. Each operation gives a new expression whose text
 * is built from its parts; an operand is an Expression, a String or a number.
 */
public class Expression {
  public static final Expression DUMMY = new Expression("dummy");

  private final String text;

  public Expression(String text) {
    this.text = text;
  }

  /** An expression defined in an interface under a variable's name, of the variable's size. */
  public Expression(ExpressionContext context, String text, String name, int[] size) {
    this(text);
  }

  /** The text of an operand, in parentheses unless it is a single name or number. */
  protected static String operand(Object o) {
    String s = o instanceof Double && ((Double) o) == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
    return s.matches("[\\w.\\[\\]]+|\\w+\\(.*\\)") && balanced(s) ? s : "(" + s + ")";
  }

  private static boolean balanced(String s) {
    int depth = 0;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      depth += c == '(' ? 1 : c == ')' ? -1 : 0;
      if (depth == 0 && i < s.length() - 1 && c == ')') {
        return false;
      }
    }
    return depth == 0;
  }

  protected Expression binary(String op, Object other) {
    return new Expression(operand(this) + op + operand(other));
  }

  public Expression times(Object other) {
    return binary("*", other);
  }

  public Expression divide(Object other) {
    return binary("/", other);
  }

  public Expression plus(Object other) {
    return binary("+", other);
  }

  public Expression minus(Object other) {
    return binary("-", other);
  }

  public Expression pow(Object exponent) {
    return binary("^", exponent);
  }

  public Expression negate() {
    return new Expression("-" + operand(this));
  }

  /** The function fn applied to this expression. */
  public Expression apply(String fn) {
    return new Expression(fn + "(" + text + ")");
  }

  public Expression dot(Object other) {
    return new Expression("dot(" + text + "," + other + ")");
  }

  /** The test function of this expression, as weak terms use it. */
  public Expression test() {
    return new Expression("test(" + text + ")");
  }

  public Expression simplify() {
    return this;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Expression && ((Expression) o).text.equals(text);
  }

  @Override
  public int hashCode() {
    return text.hashCode();
  }

  @Override
  public String toString() {
    return text;
  }
}
