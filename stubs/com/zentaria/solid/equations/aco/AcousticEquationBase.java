/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.aco;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * The Helmholtz equation the host's pressure acoustics shows: its main line from the inertia and
 * stiffness hooks, then whatever buildEquation adds.
 */
public class AcousticEquationBase {
  private final List<EquationBuilder> equations = new ArrayList<EquationBuilder>();

  public AcousticEquationBase(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
    initEquations(study, feature, env, "p");
  }

  protected void initEquations(StudyFeature study, PhysicsFeature feature, ApplEnvironment env, String symbol) {
    configure(env, symbol, feature.getTag());
    EquationBuilder main = new EquationBuilder("\\nabla\\cdot\\left(-\\frac{1}{\\rho}\\nabla " + symbol + "\\right) - ");
    addInertiaTerm(main, env);
    addEquation(appendStiffnessTerm(main, env));
    buildEquation(study, feature.getApplmode(), env);
  }

  protected void configure(ApplEnvironment env, String symbol, String tag) {
  }

  protected void addInertiaTerm(EquationBuilder equation, ApplEnvironment env) {
    equation.append("\\frac{\\omega^2 p}{\\rho c^2}");
  }

  protected EquationBuilder appendStiffnessTerm(EquationBuilder equation, ApplEnvironment env) {
    return equation.append(" = 0");
  }

  protected void buildEquation(StudyFeature study, Physics physics, ApplEnvironment env) {
  }

  protected void addEquation(EquationBuilder equation) {
    equations.add(equation);
  }

  @Override
  public String toString() {
    List<String> texts = new ArrayList<String>();
    for (EquationBuilder equation : equations) {
      texts.add(equation.toString());
    }
    return String.join(" ; ", texts);
  }
}
