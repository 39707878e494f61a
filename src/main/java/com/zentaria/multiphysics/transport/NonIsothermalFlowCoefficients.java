/*
 * Computes two scaling coefficients for the temperature coupling from density, a heat variable and
 * a length scale read from the model. The density and heat expressions are first evaluated at
 * fixed reference values. The first coefficient then uses a factor that depends on whether a
 * transient study is present, and the second coefficient is derived from the first.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.coupling.scaling.TemperatureScaling;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;
import com.zentaria.transport.util.TransportDB;

public class NonIsothermalFlowCoefficients
extends TemperatureScaling {
    protected Expression[] createTemperatureCoefficients(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature) {
        Expression[] coefficients = new Expression[2];
        PhysicalVariable temperature = appl2Model.getDependentVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
        // Without a temperature dependent variable, both coefficients are the constant 0 and no
        // material variable is read.
        if (temperature == null) {
            coefficients[0] = new Expression("0");
            coefficients[1] = new Expression("0");
            return coefficients;
        }
        Expression flowVariable = appl2Model.getVariable(TransportDB.Var.al);
        Expression heatVariable = appl2Model.getVariable(HeatDB.Var.dP);
        Expression densityVariable = appl2Model.getVariable(TransportDB.Var.en);
        // Evaluate the material expressions at reference conditions
        densityVariable = ExprFunctions.call("subst", new Expression[]{densityVariable, temperature, new Expression("300[K]")});
        // In dP, cM is replaced by 1[atm] and eG by 300[K], matching the 300[K] used for the
        // density above.
        heatVariable = ExprFunctions.call("subst", new Expression[]{heatVariable, new Expression(HeatDB.Var.cM.name()), new Expression("1[atm]")});
        heatVariable = ExprFunctions.call("subst", new Expression[]{heatVariable, new Expression(HeatDB.Var.eG.name()), new Expression("300[K]")});
        Expression lengthVariable = appl2Model.getVariable(TransportDB.Var.dA);
        // Transient: c0 = en / (dP * dA * 0.1) / 2; stationary: ten times that. With en = 1, dP =
        // 1 and dA = 1, transient gives 1 / 0.1 / 2 = 5 and stationary gives 50.
        if (appl2Model.hasAnalysis(new AnalysisID[]{ComAnalysisID.Transient}) || appl2Model.hasAnalysis(new AnalysisID[]{TransportAnalysisOperationProvider.TransportAnalysisID.TRANSIENT_WITH_INITIALIZATION})) {
            coefficients[0] = densityVariable.divide(heatVariable.times(lengthVariable).times("0.1")).divide("2");
        } else {
            coefficients[0] = densityVariable.times("10").divide(heatVariable.times(lengthVariable.times("0.1"))).divide("2");
        }
        // c1 = al * (c0 / 1.5) / (dA * 0.1). With al = 3 and the transient c0 = 5, this is 3 *
        // 3.333 / 0.1 = 100.
        coefficients[1] = flowVariable.times(coefficients[0].divide("1.5")).divide(lengthVariable.times("0.1"));
        return coefficients;
    }
}
