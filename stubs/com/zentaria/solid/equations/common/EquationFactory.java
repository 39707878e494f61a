/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.common;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;

/** Starts the equations an interface shows. */
public final class EquationFactory {
  private EquationFactory() {
  }

  public static EquationBuilder forEnvironment(ApplEnvironment env) {
    return new EquationBuilder();
  }
}
