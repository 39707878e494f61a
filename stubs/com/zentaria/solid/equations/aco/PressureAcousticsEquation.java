/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.aco;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.model.internal.StudyFeature;

/** The equation of the pressure acoustics interface, as it shows for a study step. */
public final class PressureAcousticsEquation {
  private PressureAcousticsEquation() {
  }

  /** The left side of the equation for the step's analysis; the first argument picks a variant (null for the default). */
  public static EquationBuilder build(Object variant, StudyFeature study, ApplEnvironment env) {
    return new EquationBuilder("\\mathcal{L}_{" + study.getType() + "}(p)");
  }
}
