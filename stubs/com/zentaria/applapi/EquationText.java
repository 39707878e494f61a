/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** Lines of an equation display, under another host name: addLine appends, newLine ends a line. */
public class EquationText extends EquationBuilder {
  public EquationText addLine(String line) {
    append(line);
    return this;
  }

  public EquationText() {
  }

  public EquationText(String start) {
    super(start);
  }

  /** The derivative of a quantity with respect to a variable. */
  public EquationText appendDerivative(String quantity, String variable) {
    fraction("\\partial " + quantity, "\\partial " + variable);
    return this;
  }

  /** The symbol of the test function of a quantity's field. */
  public static String getTestFunctionName(ApplEnvironment env, com.zentaria.model.internal.physics.IPhysicalQuantity quantity, boolean vector) {
    return "\\tilde{" + quantitySymbol(env, quantity, vector) + "}";
  }
}
