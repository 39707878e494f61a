/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.makers;

import com.zentaria.applapi.AppModeNode;

/** Makes the field variables of an electric model; the stand-in's maker defines none. */
public class FieldVariablesMaker implements AppModeNode {
  private final boolean electric;
  private final boolean displacement;

  public FieldVariablesMaker(boolean electric, boolean displacement) {
    this.electric = electric;
    this.displacement = displacement;
  }
}
