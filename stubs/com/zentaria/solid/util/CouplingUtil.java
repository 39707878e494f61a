/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Helpers of the host's fluid-structure couplings. */
public final class CouplingUtil {
  private CouplingUtil() {
  }

  public static String[] getStructuralDomainNames() {
    return SolidDomainNames.getNames();
  }

  /** The out-of-plane thickness of the structure, by which edge terms of a planar 2D model are scaled. */
  public static Expression getThicknessFactor(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return new Expression(env.getModelApplMode().shortScopeDot() + "thickness");
  }

  public static void defineVariable(VariableDataBase variable, Expression value, Selection selection, VariableInfo info, Appl2Model model, PhysicsFeature feature) {
    model.defineVariable(variable, value, selection, info);
  }
}
