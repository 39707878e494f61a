/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.equations;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** The display (LaTeX) of a flow feature's equations. */
public class EquationDisplay extends com.zentaria.applapi.EquationDisplay {
  /** A display that starts with the feature's field symbol (its velocity, as a vector or not). */
  public static EquationDisplay create(ApplEnvironment env, boolean vector) {
    EquationDisplay display = new EquationDisplay();
    display.append(fieldSymbol(env, PhysicalQuantityID.VELOCITY, vector, new String[0]));
    return display;
  }
}
