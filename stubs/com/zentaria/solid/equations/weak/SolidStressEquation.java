/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.weak;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationText;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The stress relation the host's solid mechanics shows; its pressure term is built by buildPressureTerm. */
public class SolidStressEquation {
  protected final StudyFeature study;
  protected final PhysicsFeature feature;
  protected final ApplEnvironment env;

  public SolidStressEquation(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
    this.study = study;
    this.feature = feature;
    this.env = env;
  }

  /** The stress with its pressure term; the fluid feature is the one whose pressure acts. */
  protected EquationText buildPressureTerm(StudyFeature study, PhysicsFeature fluid, PhysicsFeature feature, ApplEnvironment env) {
    EquationText text = createEmptyExpression();
    text.append("\\sigma = \\sigma_s");
    return text;
  }

  protected EquationText createEmptyExpression() {
    return new EquationText();
  }

  @Override
  public String toString() {
    return String.valueOf(buildPressureTerm(study, feature, feature, env));
  }
}
