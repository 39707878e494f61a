/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Defines variables of the host's solid and acoustics features. */
public final class SolidVariableUtil {
  private SolidVariableUtil() {
  }

  public static void defineVariable(VariableDataBase variable, Expression value, Selection selection, VariableInfo info, Appl2Model model, PhysicsFeature feature) {
    model.defineVariable(variable, value, selection, info);
  }
}
