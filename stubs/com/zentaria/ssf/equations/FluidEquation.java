/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.ssf.equations;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.EquationText;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** The mass balance the host's subsurface flow shows; its storage term is built by appendTransientTerm. */
public class FluidEquation {
  /** The symbol of the dependent variable, the pressure, once buildEquation has run. */
  protected String dependentVariable;
  private EquationText equation;

  /** The equation for a study step; firstPass puts the storage term first, parenthesized wraps the strain term. */
  protected EquationText buildEquation(ApplEnvironment env, StudyFeature study, boolean firstPass, boolean parenthesized) {
    dependentVariable = EquationBuilder.quantitySymbol(env, PhysicalQuantityID.PRESSURE, false);
    EquationText text = new EquationText();
    appendTransientTerm(text, firstPass, parenthesized, false);
    text.append(text.toString().isEmpty() ? "" : " + ").append("\\nabla\\cdot\\left(\\rho\\mathbf{u}\\right) = Q_m");
    return text;
  }

  /** The storage term; on the first pass it is the time derivative of the dependent variable. */
  protected EquationText appendTransientTerm(EquationText text, boolean firstPass, boolean parenthesized, boolean extra) {
    if (firstPass) {
      text.append("\\rho S").appendFraction("\\partial " + dependentVariable, "\\partial t").append(" + ");
    }
    return text;
  }

  protected void setEquation(EquationText equation) {
    this.equation = equation;
  }

  @Override
  public String toString() {
    return String.valueOf(equation);
  }
}
