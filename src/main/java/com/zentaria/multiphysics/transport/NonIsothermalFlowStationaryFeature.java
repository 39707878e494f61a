/*
 * Adds flow coupling weak terms plus a temperature source term, but only in stationary studies and
 * only when the im setting of the fS property is "1". addWeakTerms checks both conditions, then
 * adds the inherited terms followed by addThermalSourceTerms.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.flow.FlowCouplingFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

public class NonIsothermalFlowStationaryFeature extends FlowCouplingFeature {
    NonIsothermalFlowStationaryFeature(ApplEnvironment applEnvironment) throws FlException {
        super(applEnvironment, true);
    }

    @Override
    public void addWeakTerms(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature) {
        // A missing fS property counts as disabled. NonIsothermalFlowApplMode.setDefaultProp
        // stores "0" here, so these terms stay off until the setting is "1".
        boolean enabled = applEnvironment.getProp(TransportDB.Res.fS.name()) != null && applEnvironment.getModelApplProp(TransportDB.Res.fS.name()).getString(TransportDB.Res.im.name()).equals("1");
        boolean stationary = appl2Model.hasAnalysis(new AnalysisID[]{ComAnalysisID.Stationary});
        if (enabled && stationary) {
            super.addWeakTerms(appl2Model, applEnvironment, physicsFeature);
            this.addThermalSourceTerms(appl2Model, applEnvironment, physicsFeature);
        }
    }

    protected void addThermalSourceTerms(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature) {
        // With no feature, the whole interface selection is used.
        LocalSelection selection = physicsFeature == null ? applEnvironment.getModelApplMode().selection() : physicsFeature.selection();
        PhysicalVariable temperature = appl2Model.getDependentVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
        // Without a temperature variable, no source term is added.
        if (temperature == null) {
            return;
        }
        // The ah variable becomes the factor only when its property exists and is active;
        // otherwise the factor is 1.
        Expression factor = applEnvironment.getProp(HeatDB.Var.ah.name()) != null && applEnvironment.getModelApplProp(HeatDB.Var.ah.name()).isActive(HeatDB.Var.ah.name()) ? appl2Model.getVariable(HeatDB.Var.ah) : new Expression("1");
        Expression source = appl2Model.getVariable(HeatDB.Var.S);
        Expression divisor = appl2Model.getVariable(TransportDB.Var.dB);
        Expression ratio = appl2Model.getVariable(TransportDB.Var.iu);
        // The ratio iu / dB is wrapped in nojac.
        ratio = ratio.divide(divisor).applyOperator("nojac");
        Expression contribution = source.multiply(factor);
        // The temperature term is T minus its nojac copy, multiplied by the temperature test
        // function.
        Expression temperatureTerm = temperature.minus(temperature.applyOperator("nojac")).multiply(temperature.test());
        // The full contribution is (S * factor * nojac(iu / dB) * (T - nojac(T)) * test(T)), added
        // over the selection with the flag true.
        contribution = contribution.multiply(ratio).multiply(temperatureTerm);
        contribution = contribution.parenthesize();
        appl2Model.addWeakContribution(contribution, selection, new boolean[]{true});
    }
}
