/*
 * Builds the variables for a non-isothermal slip wall: it picks viscosity, molar mass, density,
 * mean free path and temperature expressions, defines an ideal-gas state variable, derives slip
 * and creep coefficients and combines them into one boundary velocity. The constructor flag
 * selects how the inputs are obtained: plain variables and a feature-given wall temperature when
 * true, or variables dependent on the velocity field with directional temperature variables when
 * false. The coefficients come from user-given values or from an accommodation factor, and
 * defineVariables stops early when no velocity quantity exists.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.EquationContribution;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.multiphysics.util.DirectionalVariables;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;

public class NonIsothermalFlowCoefficients2
  implements AppModeNode, EquationContribution
{
  /**
   * Fixed at construction; it selects the input branch, whether ks is also made dependent on the
   * velocity field, and whether the temperature gradient is picked by flow side.
   */
  private boolean stationary;

  public NonIsothermalFlowCoefficients2(boolean stationary)
  {
    this.stationary = stationary;
  }

  public void defineVariables(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature)
  {
    String[] velocityFields = { PhysicalQuantityID.VELOCITY.fieldName() };
    Expression normal = appl2Model.apiVariable(VariableDB.ApiVar.a);
    Expression gasConstant = appl2Model.constant(PhysicalConstantID.UNIVERSAL_GAS_CONSTANT);
    Expression physicsFactor = appl2Model.variable(PhysicsDB.Var.j);
    Expression heatCapacityRatio = appl2Model.variable(TransportDB.Var.bQ);
    Expression viscosity;
    Expression molarMass;
    Expression density;
    Expression meanFreePath;
    Expression wallTemperature;
    Expression temperature;
    // Here the wall temperature is the feature parameter named by eY, defined on the feature
    // selection, while temperature is the model's own temperature quantity.
    if (this.stationary) {
      viscosity = appl2Model.variable(TransportDB.Var.en);
      molarMass = appl2Model.variable(HeatDB.Var.cF);
      density = appl2Model.variable(TransportDB.Var.gz);
      meanFreePath = appl2Model.variable(TransportDB.Var.dr);
      Expression temperatureValue = new Expression(physicsFeature.getParamValue(HeatDB.Var.eY.name()).get());
      wallTemperature = appl2Model.defineVariable(HeatDB.Var.eY, temperatureValue, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });
      temperature = appl2Model.quantity(PhysicalQuantityID.TEMPERATURE, new String[0]);
    }
    else
    {
      // The feature's temperature expression is stored as hL, and both temperature variables
      // derive from it: one as a directional variable over the velocity field and one as its
      // reverse.
      Expression temperatureInput = appl2Model.featureExpression(ExprUtils.quantityName((ParameterContainer) physicsFeature, (IPhysicalQuantity) PhysicalQuantityID.TEMPERATURE, new String[0]), physicsFeature);

      appl2Model.defineVariable(TransportDB.Var.hL, temperatureInput, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.a, Appl2Model.VarAssign.f });

      viscosity = appl2Model.dependentVariable(TransportDB.Var.en, velocityFields);
      molarMass = appl2Model.dependentVariable(HeatDB.Var.cF, velocityFields);
      density = appl2Model.dependentVariable(TransportDB.Var.gz, velocityFields);
      meanFreePath = appl2Model.dependentVariable(TransportDB.Var.dr, velocityFields);
      // The velocity-dependent expression is redefined on the feature selection, and the returned
      // variable replaces it for the slip length below.
      meanFreePath = appl2Model.defineVariable(TransportDB.Var.dr, meanFreePath, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });
      temperature = DirectionalVariables.createVariable(appl2Model, applEnvironment, TransportDB.Var.hL, velocityFields, false);

      wallTemperature = DirectionalVariables.createReverseVariable(appl2Model, applEnvironment, TransportDB.Var.hL, velocityFields, false);
    }

    // density * R * T / molar mass
    Expression stateExpression = density.times(gasConstant).times(temperature).divide(molarMass);
    // In the non-stationary case T here is the directional hL variable, so F uses the same side as
    // the velocity field.
    appl2Model.defineVariable(PhysicsDB.Var.F, stateExpression, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.a, Appl2Model.VarAssign.f });

    // The un vector is always built as 3 by 1 in the spatial frame and reduced to the space
    // dimension; any count other than 3 or 2 takes the 1D reduction.
    int nsDims = applEnvironment.getNSDims();
    Expression unVector;
    if (nsDims == 3)
      unVector = new Expression(applEnvironment.getSDim(appl2Model.frameType()), null, "un", new int[] { 3, 1 });
    else if (nsDims == 2)
      unVector = ExprFunctions.reduceTo2D(new Expression(applEnvironment.getSDim(appl2Model.frameType()), null, "un", new int[] { 3, 1 }));
    else {
      unVector = ExprFunctions.reduceTo1D(new Expression(applEnvironment.getSDim(appl2Model.frameType()), null, "un", new int[] { 3, 1 }));
    }

    // cy is read back further down, where its sign picks the up or down temperature gradient.
    appl2Model.addVariable(TransportDB.Var.cy, appl2Model.apiVariable(VariableDB.ApiVar.a).dot(unVector), physicsFeature.selection(), appl2Model.variableInfo().doPlot(false));

    Expression wallVelocity = appl2Model.featureVariable(TransportDB.Var.jL.name(), physicsFeature, appl2Model.variableInfo().doPlot(false));

    // These stay 0 when neither branch below applies, which makes both the slip length and the
    // creep term zero, so iE reduces to the wall velocity.
    Expression slipCoefficient = new Expression("0");
    Expression creepCoefficient = new Expression("0");
    // User-given coefficients are used only when hm, ks and hn are all active; otherwise the gx
    // option decides whether the accommodation form applies.
    if ((physicsFeature.isActive(TransportDB.Var.hm.name())) && (physicsFeature.isActive(TransportDB.Var.ks.name())) && (physicsFeature.isActive(TransportDB.Var.hn.name())))
    {
      slipCoefficient = new Expression(physicsFeature.getString(TransportDB.Var.hm.name()));
      slipCoefficient = appl2Model.defineVariable(TransportDB.Var.hm, slipCoefficient, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });

      creepCoefficient = new Expression(physicsFeature.getString(TransportDB.Var.hn.name()));
      creepCoefficient = appl2Model.defineVariable(TransportDB.Var.hn, creepCoefficient, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });

      Expression ksDivisor = appl2Model.variable(HeatDB.Var.bR);
      Expression ksValue = new Expression(physicsFeature.getString(TransportDB.Var.ks.name()));
      // The user value for ks is divided by bR before it is stored.
      appl2Model.defineVariable(TransportDB.Var.ks, ksValue.divide(ksDivisor), physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });

      // The returned expression is discarded; the call only registers ks as dependent on the
      // velocity field.
      if (!this.stationary)
        appl2Model.dependentVariable(TransportDB.Var.ks, velocityFields);
    }
    else if (physicsFeature.getParamValue(TransportDB.Res.gx.name()).getString().equals(TransportDB.Res.dU.name()))
    {
      // For example an accommodation value f of 1 gives hm = (2 - 1) / 1 = 1, and f = 0.5 gives hm
      // = 3; hn is then fixed at 3/4.
      Expression accommodationValue = new Expression(physicsFeature.getParamValue(TransportDB.Var.f.name()).get());

      Expression accommodation = appl2Model.defineVariable(TransportDB.Var.f, accommodationValue, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });

      // (2 - f) / f
      Expression slipValue = new Expression("2").minus(accommodation).divide(accommodation);

      slipCoefficient = appl2Model.defineVariable(TransportDB.Var.hm, slipValue, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });

      creepCoefficient = appl2Model.defineVariable(TransportDB.Var.hn, new Expression("3/4"), physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });

      Expression one = new Expression("1");
      // ks = hm * 4 * 0.499 * gamma / (gamma + 1) / (viscosity * j); with hm = 1 and gamma = 1.4
      // the factor is 1.996 * 1.4 / 2.4, about 1.164.
      Expression jumpFactor = slipCoefficient.timesValue("4").timesValue("0.499");
      Expression gammaTerm = heatCapacityRatio.divide(heatCapacityRatio.plusValue("1"));
      Expression inverseProduct = one.divide(viscosity.times(physicsFactor));
      appl2Model.defineVariable(TransportDB.Var.ks, jumpFactor.times(gammaTerm).times(inverseProduct), physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });
    }

    // Slip length dH is hm times the mean free path, equal to the mean free path when hm is 1.
    Expression slipLength = appl2Model.defineVariable(TransportDB.Var.dH, slipCoefficient.times(meanFreePath), physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });

    PhysicalVariable velocity = appl2Model.quantity(PhysicalQuantityID.VELOCITY, new String[0]);
    // Without a velocity quantity nothing past the slip length is defined: iM, hM, iN and iE are
    // all skipped.
    if (velocity == null) {
      return;
    }
    // The symmetric velocity gradient (grad u + grad u transposed) is applied to the normal.
    Expression normalStress = velocity.gradient(applEnvironment.getSDim(appl2Model.frameType())).plus(velocity.gradient(applEnvironment.getSDim(appl2Model.frameType())).transpose()).times(normal);

    // Keep only the tangential part: v - n (n^T v)
    Expression slipTerm = slipLength.times(normalStress.minus(normal.times(normal.transpose()).times(normalStress)));

    // The running velocity is the wall velocity minus iM, the slip length times the tangential
    // part of that stress vector.
    Expression slipVelocity = wallVelocity.minus(appl2Model.defineVariable(TransportDB.Var.iM, slipTerm, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f }));

    Expression normalComponent = appl2Model.variable(TransportDB.Var.cy);
    // The gradient comes from the model's temperature quantity, not from the directional
    // temperature variable built above.
    Expression temperatureGradient = appl2Model.quantity(PhysicalQuantityID.TEMPERATURE, new String[0]).gradient(applEnvironment.getSDim(appl2Model.frameType()));
    if (!this.stationary) {
      // When cy is below 0 the up evaluation of the gradient is used, otherwise the down
      // evaluation.
      temperatureGradient = ExprFunctions.function("if", new Expression[] { normalComponent.binaryOp("<", new Expression("0")), temperatureGradient.apply("up"), temperatureGradient.apply("down") });
    }

    // Subtracting n (grad T dot n) leaves only the tangential gradient to drive the creep term.
    temperatureGradient = temperatureGradient.minus(normal.times(temperatureGradient.dot(normal)));

    appl2Model.defineVariable(TransportDB.Var.hM, temperatureGradient, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });

    // Reading hM back as a variable makes the creep term refer to the named variable instead of
    // the full gradient expression.
    temperatureGradient = appl2Model.variable(TransportDB.Var.hM);
    // Creep velocity is hn * viscosity / density / wall temperature * tangential grad T, with hn =
    // 3/4 in the accommodation branch.
    Expression creepTerm = creepCoefficient.times(viscosity).divide(density).divide(wallTemperature).times(temperatureGradient);

    Expression totalVelocity = slipVelocity.plus(appl2Model.defineVariable(TransportDB.Var.iN, creepTerm, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f }));

    // iE = wall velocity - iM + iN, the total boundary velocity.
    appl2Model.defineVariable(TransportDB.Var.iE, totalVelocity, physicsFeature.selection(), new Appl2Model.VarAssign[] { Appl2Model.VarAssign.f });
  }
}
