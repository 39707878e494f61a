/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.Selection;

/** The variable data of a model: the terms and constraints written straight into it. */
public class VariableData {
  private final Model model;

  public VariableData(Model model) {
    this.model = model;
  }

  /** Adds a constraint that the expression vanishes, tested with the given test function. */
  public void addConstraint(Expression constraint, Expression test, VariableInfo info, Selection selection) {
    model.recordEquation("constraint", constraint + " (" + test + ")", selection);
  }
}
