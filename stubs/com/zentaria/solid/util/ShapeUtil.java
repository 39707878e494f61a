/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.PhysicalVariable;

/** Finds variables of the interfaces a mode requires. */
public final class ShapeUtil {
  private ShapeUtil() {
  }

  /** The pressure of the first interface the mode requires, whose shape a coupling also sets; null where it requires none. */
  public static PhysicalVariable findShapeVariable(Appl2Model model, ApplEnvironment env) {
    return PressureUtil.getPressureVariable(model, env);
  }
}
