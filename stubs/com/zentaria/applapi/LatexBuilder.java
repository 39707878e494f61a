/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Builds the LaTeX text of an equation, under another host name. */
public class LatexBuilder extends EquationBuilder {
  public LatexBuilder() {
  }

  public LatexBuilder(String start) {
    super(start);
  }

  public static String symbolOf(ApplEnvironment env, IPhysicalQuantity quantity, boolean vector) {
    return quantitySymbol(env, quantity, vector);
  }
}
