/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.terms;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.LatexBuilder;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** A momentum equation of the host's solid mechanics whose two sides a feature writes. */
public class EquationTerm {
  private final ApplEnvironment env;

  public EquationTerm(ApplEnvironment env, PhysicsFeature feature, StudyFeature study, boolean withStress, boolean withDamping, boolean withBodyLoad) {
    this.env = env;
  }

  protected String buildLeftSideLatex() {
    return "";
  }

  protected LatexBuilder buildRightSideLatex(ApplEnvironment env) {
    return new LatexBuilder();
  }

  @Override
  public String toString() {
    return buildLeftSideLatex() + "\\omega^2\\mathbf{u} = \\nabla\\cdot\\sigma" + buildRightSideLatex(env);
  }
}
