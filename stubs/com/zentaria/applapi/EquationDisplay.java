/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The display (LaTeX) of a feature's equations: an equation builder with equation markers. */
public class EquationDisplay extends EquationBuilder {
  public EquationDisplay beginEquation() {
    append("\\begin{equation}");
    return this;
  }

  public EquationDisplay endEquation() {
    append("\\end{equation}");
    return this;
  }

  public EquationDisplay lineBreak() {
    newLine();
    return this;
  }

  @Override
  public EquationDisplay append(String more) {
    super.append(more);
    return this;
  }

  @Override
  public EquationDisplay fraction(String numerator, String denominator) {
    super.fraction(numerator, denominator);
    return this;
  }

  public static String fieldSymbol(ApplEnvironment env, IPhysicalQuantity quantity, boolean vector, String[] components) {
    return EquationBuilder.fieldSymbol(env, quantity, vector, components);
  }
}
