/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Builds the LaTeX text of an equation an interface shows, piece by piece. */
public class EquationBuilder {
  private final StringBuilder text = new StringBuilder();

  public EquationBuilder() {
  }

  /** A builder that starts with the given text. */
  public EquationBuilder(String start) {
    text.append(start);
  }

  public EquationBuilder append(String more) {
    text.append(more);
    return this;
  }

  public EquationBuilder append(EquationBuilder more) {
    text.append(more.text);
    return this;
  }

  public EquationBuilder fraction(String numerator, String denominator) {
    text.append("\\frac{").append(numerator).append("}{").append(denominator).append("}");
    return this;
  }

  public EquationBuilder product(String left, String right) {
    text.append(left).append(right);
    return this;
  }

  /** Puts what is built so far in parentheses. */
  public EquationBuilder wrap() {
    text.insert(0, "\\left(").append("\\right)");
    return this;
  }

  public EquationBuilder beginGroup() {
    text.append("\\left(");
    return this;
  }

  public EquationBuilder endGroup() {
    text.append("\\right)");
    return this;
  }

  /** The dot product of two symbols. */
  public EquationBuilder combine(String left, String right) {
    text.append(left).append("\\cdot ").append(right);
    return this;
  }

  /** Puts a minus sign before what is built so far. */
  public EquationBuilder negate() {
    text.insert(0, "-");
    return this;
  }

  /** An equation: the left side, equal to the right side. */
  public EquationBuilder equation(String left, String right) {
    text.append(left).append(" = ").append(right);
    return this;
  }

  public EquationBuilder newLine() {
    text.append("\\\\");
    return this;
  }

  /** The symbol of a quantity's field in an interface, bold when it is a vector. */
  public static String fieldSymbol(ApplEnvironment env, IPhysicalQuantity quantity, boolean vector) {
    return quantitySymbol(env, quantity, vector);
  }

  /** The symbol of a quantity: its field name, bold when it is a vector. */
  public static String quantitySymbol(ApplEnvironment env, IPhysicalQuantity quantity, boolean vector) {
    return vector ? "\\mathbf{" + quantity.fieldName() + "}" : quantity.fieldName();
  }

  @Override
  public String toString() {
    return text.toString();
  }

  /** The symbol of one or more components of a quantity's field. */
  public static String fieldSymbol(ApplEnvironment env, IPhysicalQuantity quantity, boolean vector, String[] components) {
    return quantitySymbol(env, quantity, vector) + String.join("", components);
  }

  public static String quantitySymbol(ApplEnvironment env, IPhysicalQuantity quantity, boolean vector, String[] components) {
    return fieldSymbol(env, quantity, vector, components);
  }

  public static String getSymbol(ApplEnvironment env, IPhysicalQuantity quantity, boolean vector, String[] components) {
    return fieldSymbol(env, quantity, vector, components);
  }

  public EquationBuilder appendBuilder(EquationBuilder more) {
    return append(more);
  }

  /** An operator between two terms, with a space on each side. */
  public EquationBuilder appendOperator(String operator) {
    return append(" " + operator + " ");
  }

  public EquationBuilder appendTerm(String term) {
    return append(term);
  }

  public EquationBuilder appendTerm(EquationBuilder term) {
    return append(term);
  }

  public EquationBuilder appendFraction(String numerator, String denominator) {
    return fraction(numerator, denominator);
  }

  public EquationBuilder frac(String numerator, String denominator) {
    return fraction(numerator, denominator);
  }

  /** A factor of a product, followed by a thin space. */
  public EquationBuilder appendFactor(String factor) {
    return append(factor + "\\,");
  }

  public EquationBuilder appendProduct(String left, String right) {
    return product(left, right);
  }

  public EquationBuilder subscript(String base, String index) {
    return append(base + "_{" + index + "}");
  }

  /** The first symbol with the others as its index. */
  public EquationBuilder indexed(String[] symbols) {
    StringBuilder index = new StringBuilder();
    for (int i = 1; i < symbols.length; i++) {
      index.append(symbols[i]);
    }
    return subscript(symbols[0], index.toString());
  }

  public EquationBuilder vectorTerm(String symbol) {
    return append("\\mathbf{" + symbol + "}");
  }

  public EquationBuilder gradient(String symbol) {
    return append("\\nabla " + symbol);
  }

  public EquationBuilder open() {
    return append("\\left(");
  }

  public EquationBuilder close() {
    return append("\\right)");
  }

  public EquationBuilder openGroup() {
    return open();
  }

  public EquationBuilder closeGroup() {
    return close();
  }

  public EquationBuilder openParenthesis() {
    return open();
  }

  public EquationBuilder closeParenthesis() {
    return close();
  }

  /** Ends a term; the text needs no mark for it. */
  public EquationBuilder closeTerm() {
    return this;
  }

  /** Ends the equation; the text needs no mark for it. */
  public EquationBuilder finish() {
    return this;
  }

  public EquationBuilder setTerms(String left, String right) {
    return equation(left, right);
  }

  /** Starts the equation with its left-hand side. */
  public EquationBuilder lhs(String left) {
    return append(left);
  }

  /** Starts an equation. */
  public EquationBuilder begin() {
    return this;
  }

  /** Ends an equation. */
  public EquationBuilder end() {
    return this;
  }

  public EquationBuilder nextLine() {
    return newLine();
  }

  public static String symbolOf(ApplEnvironment env, IPhysicalQuantity quantity, boolean vector, String[] components) {
    return getSymbol(env, quantity, vector, components);
  }
}
