/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.equations;

import com.zentaria.applapi.EquationText;

/** Equations of transport, as display texts. */
public class EquationFactory {
  /** The transport equation of a concentration, with the given options. */
  public static EquationText transportEquation(boolean convection, boolean massProperties, boolean dilute, String symbol) {
    EquationText eq = new EquationText();
    eq.append("\\frac{\\partial " + symbol + "}{\\partial t} + \\nabla\\cdot J = R");
    if (convection) {
      eq.append(" - \\mathbf{u}\\cdot\\nabla " + symbol);
    }
    return eq;
  }
}
