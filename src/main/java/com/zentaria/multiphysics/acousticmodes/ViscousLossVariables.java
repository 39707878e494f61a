/*
 * Computes two loss expressions from viscosity al, dP, reference pressure en and effective
 * frequency dG. Index 0 is en evaluated at 300 K, divided by dP evaluated at 1 atm and 300 K and
 * by the scaled frequency. Index 1 scales index 0 by viscosity over the scaled frequency. Without
 * a temperature field, both entries are the constant 0.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.flow.LossVariablesBase;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;

public class ViscousLossVariables extends LossVariablesBase {

  protected com.zentaria.applapi.variables.Expression[] computeLossVariables(Appl2Model model, ApplEnvironment env,
                                                                           PhysicsFeature physicsFeature) {

    com.zentaria.applapi.variables.Expression[] helperExpressions = new com.zentaria.applapi.variables.Expression[2];

    com.zentaria.applapi.variables.Expression viscosityExpression = model.variable(TransportDB.Var.al);
    com.zentaria.applapi.variables.Expression argonExpression = model.variable(HeatDB.Var.dP);
    com.zentaria.applapi.variables.Expression referencePressureExpression = model.variable(TransportDB.Var.en);

    com.zentaria.applapi.variables.Expression effectiveFrequencyExpression = model.variable(TransportDB.Var.dG);


    PhysicalVariable T = null;

    T = model.physicalVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);

    // Without a temperature field both results are zero
    if (T == null) {
      helperExpressions[0] = new com.zentaria.applapi.variables.Expression("0");
      helperExpressions[1] = new com.zentaria.applapi.variables.Expression("0");
      return helperExpressions;
    }

    // subst receives the expression, the variable to replace and the replacement value; here, T
    // inside en is replaced by 300[K].
    com.zentaria.applapi.variables.Expression referencePressurePerHeatRatio = com.zentaria.applapi.util.ExprFunctions.function("subst",
            new com.zentaria.applapi.variables.Expression[]{referencePressureExpression, T, new com.zentaria.applapi.variables.Expression("300[K]")});

    com.zentaria.applapi.variables.Expression pressureExpressionToSubst = new com.zentaria.applapi.variables.Expression(HeatDB.Var.cM.name());
    com.zentaria.applapi.variables.Expression initialPressureLevel = new com.zentaria.applapi.variables.Expression("1[atm]");
    // Two nested substitutions follow: cM in dP becomes 1[atm], and then eG in that result becomes
    // 300[K].
    com.zentaria.applapi.variables.Expression pressureExpression = com.zentaria.applapi.util.ExprFunctions.function("subst",
            new com.zentaria.applapi.variables.Expression[]{argonExpression, pressureExpressionToSubst, initialPressureLevel});


    com.zentaria.applapi.variables.Expression TExpressionToSubst = new com.zentaria.applapi.variables.Expression(HeatDB.Var.eG.name());
    com.zentaria.applapi.variables.Expression initialTemperatureLevel = new com.zentaria.applapi.variables.Expression("300[K]");
    com.zentaria.applapi.variables.Expression temperatureExpression = com.zentaria.applapi.util.ExprFunctions.function("subst",
            new com.zentaria.applapi.variables.Expression[]{pressureExpression, TExpressionToSubst, initialTemperatureLevel});

    // Non-transient studies multiply by an extra factor of 10. With a substituted en of 1, a
    // substituted dP of 1 and dG of 10, transient studies give 1/(1*10*0.1)/2 = 0.5, and other
    // studies give 10/(1*(10*0.1))/2 = 5.
    if (model.hasStudyType(new AnalysisID[]{ComAnalysisID.Transient})) {
      helperExpressions[0] = referencePressurePerHeatRatio.divide(temperatureExpression.times(effectiveFrequencyExpression).times("0.1")).divide("2");
    } else {
      helperExpressions[0] = referencePressurePerHeatRatio.times("10").divide(temperatureExpression.times(effectiveFrequencyExpression.times("0.1"))).divide("2");
    }
    // Continuing the example with al = 3 and index 0 = 0.5 gives 3*(0.5/1.5)/(10*0.1) = 1.
    helperExpressions[1] = viscosityExpression.times(helperExpressions[0].divide("1.5")).divide(effectiveFrequencyExpression.times("0.1"));


    return helperExpressions;
  }
}
