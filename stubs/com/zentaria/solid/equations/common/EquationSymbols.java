/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.common;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;

/** Starts the equations an interface shows. */
public final class EquationSymbols {
  private EquationSymbols() {
  }

  public static EquationBuilder create(ApplEnvironment env) {
    return new EquationBuilder();
  }
}
