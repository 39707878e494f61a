/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.coupling;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicsFeature;

/**
 * The variables of a heat transfer coefficient of a wall from correlations of the flow: the names
 * of the quantities it takes (set by a subclass), the correlations, and the coefficient (its
 * densityName variable) on the part of the feature's selection the flow is on (getFlowSelection).
 */
public class HeatFlowVariablesBase implements FeatureLayerBase, AppModeNode {
  protected String suffix = "";
  protected VariableDataBase densityName;
  protected VariableDataBase heatCapacityName;
  protected VariableDataBase viscosityName;
  protected VariableDataBase conductivityName;
  protected VariableDataBase dynamicViscosityName;
  protected VariableDataBase thermalExpansionName;
  protected VariableDataBase temperatureName;
  protected VariableDataBase velocityName;
  protected VariableDataBase pressureName;
  protected VariableDataBase gravityName;
  protected VariableDataBase heatSourceName;
  protected VariableDataBase buoyancyName;
  protected boolean useWallHeating;

  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Selection flow = getFlowSelection(env, feature);
    if (!flow.isEmpty() && densityName != null) {
      model.recordVariable(model.scopedName(densityName) + suffix, model.featureVariable(densityName.name(), feature), flow, null);
    }
  }

  /** The part of the feature's selection the flow's coefficient goes on: all of it. */
  protected Selection getFlowSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }

  /** A material property of the feature evaluated at a temperature. */
  protected Expression evaluateProperty(Appl2Model model, PhysicsFeature feature, IPhysicalQuantity property, Expression temperature) {
    return new Expression(property.fieldName() + "(" + temperature + ")");
  }

  /** A correlation of the given name applied to its arguments. */
  private static Expression correlation(String name, Expression... args) {
    StringBuilder text = new StringBuilder(name).append("(");
    for (int i = 0; i < args.length; i++) {
      text.append(i == 0 ? "" : ",").append(args[i]);
    }
    return new Expression(text.append(")").toString());
  }

  protected Expression rayleighNumber(Expression g, Expression rho, Expression rhoFilm, Expression cp, Expression k, Expression mu, Expression length, PhysicalVariable temperature, Expression ambient, Expression wall, Expression film) {
    return correlation("Ra", g, rho, rhoFilm, cp, k, mu, length, temperature, ambient, wall, film);
  }

  /** Blends a laminar and a turbulent value by the given number, with the given exponent and options. */
  protected Expression blend(Expression number, Expression laminar, Expression turbulent, int exponent, double[] options) {
    return new Expression("blend(" + number + "," + laminar + "," + turbulent + "," + exponent + (options.length > 0 ? "," + options[0] : "") + ")");
  }

  protected Expression reynoldsNumber(Expression e0, Expression e1, Expression e2, Expression e3) {
    return correlation("Re", e0, e1, e2, e3);
  }

  protected Expression prandtlNumber(Expression e0, Expression e1, Expression e2) {
    return correlation("Pr", e0, e1, e2);
  }

  protected Expression laminarNaturalConvection(Expression e0, Expression e1, Expression e2, Expression e3, Expression e4, Expression e5) {
    return correlation("h_nat_lam", e0, e1, e2, e3, e4, e5);
  }

  protected Expression turbulentNaturalConvection(Expression e0, Expression e1, Expression e2, Expression e3, Expression e4) {
    return correlation("h_nat_turb", e0, e1, e2, e3, e4);
  }

  protected Expression laminarFactor(Expression e0) {
    return correlation("f_lam", e0);
  }

  protected Expression turbulentFactor(Expression e0) {
    return correlation("f_turb", e0);
  }

  protected Expression correctionFactor(Expression e0) {
    return correlation("f_corr", e0);
  }

  protected Expression horizontalPlateCoefficient(Expression e0, Expression e1, Expression e2, Expression e3, Expression e4, Expression e5) {
    return correlation("h_plate", e0, e1, e2, e3, e4, e5);
  }

  protected Expression localForcedCoefficient(Expression e0, Expression e1, Expression e2) {
    return correlation("h_forced_local", e0, e1, e2);
  }

  protected Expression averageForcedCoefficient(Expression e0, Expression e1, Expression e2) {
    return correlation("h_forced_avg", e0, e1, e2);
  }

  protected Expression laminarForcedCoefficient(Expression e0, Expression e1, Expression e2, Expression e3) {
    return correlation("h_forced_lam", e0, e1, e2, e3);
  }

  protected Expression turbulentForcedCoefficient(Expression e0, Expression e1, Expression e2, Expression e3) {
    return correlation("h_forced_turb", e0, e1, e2, e3);
  }

  protected Expression laminarInternalCoefficient(Expression e0, Expression e1, Expression e2, Expression e3) {
    return correlation("h_int_lam", e0, e1, e2, e3);
  }

  protected Expression turbulentInternalCoefficient(Expression e0, Expression e1, Expression e2, Expression e3) {
    return correlation("h_int_turb", e0, e1, e2, e3);
  }

  protected Expression laminarLimitCoefficient(Expression e0, Expression e1) {
    return correlation("h_lim", e0, e1);
  }

  protected Expression viscosityCorrectedCoefficient(Expression e0, Expression e1, Expression e2, Expression e3, Expression e4, Expression e5, Expression e6, Expression e7) {
    return correlation("h_visc", e0, e1, e2, e3, e4, e5, e6, e7);
  }
}
