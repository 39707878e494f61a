/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

import com.zentaria.applapi.util.SpaceDimension;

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

  /** The kind a new expression has unless told otherwise. */
  public static final int DEFAULT_KIND = 0;

  /** A vector of the given components, in the frame of a space dimension. */
  public Expression(SpaceDimension sdim, Object source, String[] components) {
    this("[" + String.join(",", components) + "]");
  }

  /** The expression a source gives for a variable's name, in the frame of a space dimension. */
  public Expression(SpaceDimension sdim, Object source, String name, int kind) {
    this(source instanceof com.zentaria.applapi.VariableSource ? ((com.zentaria.applapi.VariableSource) source).expression(name) : (source == null ? "" : String.valueOf(source)) + name);
  }

  /** A variable of a source, by name: the source's scope then the name. */
  public Expression(Object source, String name) {
    this(String.valueOf(source) + name);
  }

  public Expression neg() {
    return negate();
  }

  public Expression sub(Object other) {
    return minus(other);
  }

  public Expression difference(Object other) {
    return minus(other);
  }

  public Expression sum(Object other) {
    return plus(other);
  }

  public Expression mult(Object other) {
    return times(other);
  }

  public Expression multiply(Object other) {
    return times(other);
  }

  public Expression over(Object other) {
    return divide(other);
  }

  public Expression inner(Object other) {
    return dot(other);
  }

  public Expression transpose() {
    return new Expression("transpose(" + text + ")");
  }

  /** The gradient in the coordinates of a space dimension. */
  public Expression grad(SpaceDimension sdim) {
    return new Expression("grad(" + text + ")");
  }

  /** The function an operator expression names, applied to an operand. */
  public Expression apply(Object operand) {
    return new Expression(text + "(" + operand + ")");
  }

  /** This expression taken in the frame of a space dimension (kind: how it is taken). */
  public Expression inFrame(SpaceDimension sdim, int kind) {
    return inFrame(sdim);
  }

  public Expression inFrame(SpaceDimension sdim) {
    return new Expression(operand(this) + "@" + sdim.getFrame());
  }

  public Expression withDim(SpaceDimension sdim, int kind) {
    return inFrame(sdim, kind);
  }

  public Expression withSpaceDim(SpaceDimension sdim) {
    return inFrame(sdim);
  }

  /** Tags the expression with the space dimensions it lives in; the text stays as it is. */
  public void setSpaceDims(SpaceDimension[] sdims) {
  }

  public Expression setSDims(SpaceDimension[] sdims) {
    setSpaceDims(sdims);
    return this;
  }

  public void setDimensions(SpaceDimension[] sdims) {
    setSpaceDims(sdims);
  }

  public Expression testFunction() {
    return test();
  }

  public String asString() {
    return text;
  }

  /** The default kind under its other host names. */
  public static final int DEFAULT_MODE = DEFAULT_KIND;
  public static final int DEFAULT = DEFAULT_KIND;

  public Expression per(Object other) {
    return divide(other);
  }

  /** Tags the expression with the space dimensions it lives in; the text stays as it is. */
  public Expression withDimensions(SpaceDimension[] sdims) {
    setSpaceDims(sdims);
    return this;
  }

  public Expression inDimensions(SpaceDimension[] sdims) {
    return withDimensions(sdims);
  }

  /** The value on one side of a boundary ("up" or "down"). */
  public Expression side(String side) {
    return new Expression(side + "(" + text + ")");
  }

  /** This expression restricted to the components of a space dimension on entities of dimension edim. */
  public Expression restrict(SpaceDimension sdim, int edim) {
    return this;
  }

  /** This expression mapped to the frame of a space dimension on entities of dimension edim. */
  public Expression mapToFrame(SpaceDimension sdim, int edim) {
    return inFrame(sdim);
  }

  /** The kind of a scalar expression. */
  public static final int SCALAR = 1;

  /** The size a new expression has unless told otherwise: that of its kind. */
  public static final int DEFAULT_SIZE = DEFAULT_KIND;

  /** The expression a source gives for a variable's name, of the variable's size. */
  public Expression(SpaceDimension sdim, Object source, String name, int[] size) {
    this(sdim, source, name, DEFAULT_KIND);
  }

  /** The expression a source gives for a variable's name, in an interface. */
  public Expression(ExpressionContext context, Object source, String name, int kind) {
    this((SpaceDimension) null, source, name, kind);
  }

  public Expression(ExpressionContext context, Object source, String name, int[] size) {
    this((SpaceDimension) null, source, name, DEFAULT_KIND);
  }

  public Expression add(Object other) {
    return plus(other);
  }

  public Expression mul(Object other) {
    return times(other);
  }

  public Expression divideBy(Object other) {
    return divide(other);
  }

  public Expression dividedBy(Object other) {
    return divide(other);
  }

  public Expression inverse() {
    return new Expression("1/" + operand(this));
  }

  public Expression copy() {
    return new Expression(text);
  }

  /** The derivative in the coordinates of a space dimension. */
  public Expression diff(SpaceDimension sdim) {
    return grad(sdim);
  }

  public Expression derivative(SpaceDimension sdim) {
    return grad(sdim);
  }

  public Expression spatialDerivative(SpaceDimension sdim) {
    return grad(sdim);
  }

  /** The components of this expression at the given indices. */
  public Expression withIndices(int[] indices) {
    String[] texts = new String[indices.length];
    for (int i = 0; i < indices.length; i++) {
      texts[i] = String.valueOf(indices[i]);
    }
    return new Expression(operand(this) + "[" + String.join(",", texts) + "]");
  }

  /** This expression under an operator of the model, such as treatasconst. */
  public Expression withOperator(String operator) {
    return new Expression(operator + "(" + text + ")");
  }

  /** This expression taken once for each of the given components. */
  public Expression withComponents(String[] components) {
    return new Expression(operand(this) + "{" + String.join(",", components) + "}");
  }

  /** This expression as defined on entities of dimension edim; the text stays as it is. */
  public Expression forDimension(SpaceDimension sdim, int edim) {
    return this;
  }

  public Expression setSpaceDimensions(SpaceDimension[] sdims) {
    return setSDims(sdims);
  }

  /** This expression evaluated at the given points (coordinate expressions). */
  public Expression evaluateAt(String[] coordinates) {
    return new Expression(operand(this) + "(" + String.join(",", coordinates) + ")");
  }

  /** An expression of the same text as another. */
  public Expression(Expression other) {
    this(other.toString());
  }

  public Expression div(Object other) {
    return divide(other);
  }

  /** The function fn applied to this expression. */
  public Expression applyFunction(String fn) {
    return apply(fn);
  }

  /** This expression taken in the frame of a space dimension. */
  public Expression forSpaceDimension(SpaceDimension sdim, int kind) {
    return inFrame(sdim, kind);
  }

  /** This expression under an operator of the model (nojac, up, down, ...). */
  public Expression applyOperator(String operator) {
    return withOperator(operator);
  }

  /** The value on one side of a boundary ("up" or "down"). */
  public Expression onSide(String side) {
    return side(side);
  }

  /** A binary operation (comparison, logical) of this expression and another. */
  public Expression binaryOp(String op, Expression other) {
    return binary(op, other);
  }

  public Expression compare(String op, Expression other) {
    return binary(op, other);
  }

  public Expression cross(Expression other) {
    return new Expression("cross(" + text + "," + other + ")");
  }

  /** The name of the expression: its text. */
  public String getName() {
    return text;
  }

  /** The gradient in the coordinates of a space dimension. */
  public Expression gradient(SpaceDimension sdim) {
    return grad(sdim);
  }

  /** The tangential gradient on a boundary, in the coordinates of a space dimension. */
  public Expression tangentialGradient(SpaceDimension sdim) {
    return new Expression("dtang(" + text + ")");
  }

  /** The time derivative in the frame of a space dimension. */
  public Expression timeDerivative(SpaceDimension sdim) {
    return new Expression("d(" + text + ",t)");
  }

  /** This expression as a weak term integrated on entities of dimension edim of a space dimension. */
  public Expression weakForm(SpaceDimension sdim, int edim) {
    return this;
  }

  public Expression toWeak(SpaceDimension sdim, int edim) {
    return weakForm(sdim, edim);
  }

  /** This expression fitted to the components of a space dimension on entities of dimension edim. */
  public Expression forSpaceDim(SpaceDimension sdim, int edim) {
    return restrict(sdim, edim);
  }

  public Expression adjustForDimension(SpaceDimension sdim, int edim) {
    return restrict(sdim, edim);
  }

  public Expression magnitude() {
    return new Expression("norm(" + text + ")");
  }

  public Expression norm() {
    return magnitude();
  }

  /** The matrix product of this expression and another. */
  public Expression matMul(Expression other) {
    return binary("*", other);
  }

  public Expression minusConst(String value) {
    return minus(value);
  }

  public Expression plusConst(String value) {
    return plus(value);
  }

  public Expression plusValue(String value) {
    return plus(value);
  }

  public Expression timesValue(String value) {
    return times(value);
  }

  public Expression powConst(String value) {
    return pow(value);
  }

  public Expression power(Expression exponent) {
    return pow(exponent);
  }

  public Expression parenthesize() {
    return new Expression("(" + text + ")");
  }

  public Expression reciprocal() {
    return inverse();
  }
}
