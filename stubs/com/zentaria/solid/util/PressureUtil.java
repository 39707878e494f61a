/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** Finds variables of the interfaces a mode requires. */
public final class PressureUtil {
  private PressureUtil() {
  }

  /** The pressure of the first interface the mode requires, as a second pressure of the coupling; null where it requires none. */
  public static PhysicalVariable getPressureVariable(Appl2Model model, ApplEnvironment env) {
    if (!(env instanceof MultiphysicsMode) || ((MultiphysicsMode) env).getPhysicsModes().length == 0) {
      return null;
    }
    ApplEnvironment required = ((MultiphysicsMode) env).getPhysicsModes()[0];
    return new PhysicalVariable(required.getModelApplMode().shortScopeDot() + PhysicalQuantityID.PRESSURE.fieldName());
  }
}
