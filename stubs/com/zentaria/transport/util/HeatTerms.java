/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** What the heat transfer interface's features record on a selection; nothing where it is empty. */
public final class HeatTerms {
  private HeatTerms() {
  }

  /** A heat flux or source variable in the heat equation: the variable times the test of the temperature. */
  public static void addHeatTerm(Appl2Model model, VariableDataBase variable, Selection selection) {
    if (!selection.isEmpty()) {
      model.recordEquation("weak", model.variable(variable).times(model.fieldVariable(PhysicalQuantityID.TEMPERATURE).test()), selection);
    }
  }

  /** The radiosity of the surfaces (HeatDB.Var.bk): the Stefan-Boltzmann constant times the temperature to the fourth. */
  public static void defineEmission(Appl2Model model, Selection selection) {
    if (!selection.isEmpty()) {
      Expression emission = model.constant(PhysicalConstantID.STEFAN_BOLTZMANN).times(model.fieldVariable(PhysicalQuantityID.TEMPERATURE).pow("4"));
      model.recordVariable(model.scopedName(HeatDB.Var.bk), emission, selection, null);
    }
  }
}
