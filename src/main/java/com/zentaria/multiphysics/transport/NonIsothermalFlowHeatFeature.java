/*
 * Extends the heat boundary feature with extra weak terms on two named model selections, the outer
 * walls and internal walls of this interface. When the hX wall-coupling property exists and is
 * enabled, addWeakTerms adds the inherited terms first. It then adds one term on the outer walls
 * and one on the internal walls, both built from the same feature expression. getActiveSelection
 * removes those walls from the feature's own selection. Both methods find the wall selections by
 * name through a prefix built from the interface scope.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.internal.EVAL;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.heat.HeatBoundaryFeature;
import com.zentaria.transport.props.WallCouplingProp;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;

public class NonIsothermalFlowHeatFeature extends HeatBoundaryFeature {
    public NonIsothermalFlowHeatFeature(ApplEnvironment applEnvironment) {
        super(applEnvironment);
    }

    @Override
    public void addWeakTerms(Appl2Model appl2Model, ApplEnvironment applEnvironment, PhysicsFeature physicsFeature) {
        // Wall coupling counts as on only when the hX property exists and reports itself enabled;
        // getActiveSelection repeats the same check.
        boolean wallsCoupled = false;
        if (applEnvironment.hasProp(TransportDB.Res.hX.name())) {
            WallCouplingProp wallCouplingProp = (WallCouplingProp)applEnvironment.getProp(TransportDB.Res.hX.name());
            wallsCoupled = wallCouplingProp.isEnabled(applEnvironment);
        }
        PhysicalVariable temperature = appl2Model.getDependentVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
        // The weak feature expression is fetched before the inherited terms are added and is
        // reused for both wall contributions.
        Expression featureExpression = this.getFeatureExpression(appl2Model, applEnvironment, physicsFeature, EVAL.WEAK);
        super.addWeakTerms(appl2Model, applEnvironment, physicsFeature);
        if (wallsCoupled) {
            // Both sets are already intersected with the feature selection, so an empty set means
            // none of the feature's boundaries lie on that kind of wall.
            Selection outerWalls = this.getWallSelections(applEnvironment, physicsFeature)[0];
            Selection internalWalls = this.getWallSelections(applEnvironment, physicsFeature)[1];
            if (!outerWalls.isEmpty()) {
                Expression wallVariable = appl2Model.getVariable(HeatDB.Var.eY);
                // On outer walls, the feature expression multiplies the test function of the eY
                // variable, and the flag is false.
                appl2Model.addWeakContribution(featureExpression.parenthesize().times(wallVariable.test()).parenthesize(), outerWalls, new boolean[]{false});
            }
            if (!internalWalls.isEmpty()) {
                Expression flowVariable = appl2Model.getVariable(TransportDB.Var.en);
                // try_catch yields -1 where en cannot be evaluated, which gives the down side a
                // value to compare against.
                Expression guardedVariable = ExprFunctions.call("try_catch", new Expression[]{flowVariable, new Expression("-1")});
                // On internal walls, pick the side of the boundary on which the flow variable is defined
                flowVariable = ExprFunctions.call("if", new Expression[]{guardedVariable.applyOperator("down").binaryOp("!=", new Expression("-1")), temperature.test().applyOperator("up"), temperature.test().applyOperator("down")});
                // The selected temperature test function is multiplied by the feature expression
                // and added over the internal walls with the flag true.
                appl2Model.addWeakContribution(featureExpression.times(flowVariable), internalWalls, new boolean[]{true});
            }
        }
    }

    // Feature selection without the non-isothermal flow walls when wall coupling is enabled
    protected Selection getActiveSelection(ApplEnvironment applEnvironment, PhysicsFeature physicsFeature) {
        boolean wallsCoupled = false;
        if (applEnvironment.hasProp(TransportDB.Res.hX.name())) {
            WallCouplingProp wallCouplingProp = (WallCouplingProp)applEnvironment.getProp(TransportDB.Res.hX.name());
            wallsCoupled = wallCouplingProp.isEnabled(applEnvironment);
        }
        if (wallsCoupled) {
            // The prefix drops the first five characters of the scope and turns dots into
            // underscores. A scope of "abcde.xy." gives "_xy_", so the lookups are
            // "_xy_NonIsothermalFlowOuterWalls" and "_xy_NonIsothermalFlowInternalWalls".
            String prefix = applEnvironment.getModelApplMode().scopeDot().substring(5).replace(".", "_");
            Selection outerWalls = (Selection)applEnvironment.getModel().selection().get(prefix + "NonIsothermalFlowOuterWalls");
            Selection internalWalls = (Selection)applEnvironment.getModel().selection().get(prefix + "NonIsothermalFlowInternalWalls");
            Selection featureSelection = physicsFeature.selection();
            // Only walls inside the feature selection are removed; with coupling off, the feature
            // selection is returned unchanged.
            Selection wallSelection = outerWalls.union(internalWalls).intersection(featureSelection);
            return featureSelection.difference(wallSelection);
        }
        return physicsFeature.selection();
    }

    protected Selection[] getWallSelections(ApplEnvironment applEnvironment, PhysicsFeature physicsFeature) {
        Physics physics = applEnvironment.getModelApplMode();
        LocalSelection featureSelection = physicsFeature.selection();
        String prefix = physics.scopeDot().substring(5).replace(".", "_");
        // Index 0 holds the outer walls and index 1 the internal walls, which is the order
        // addWeakTerms reads them in. Both named selections are cast without a null check, so they
        // must exist in the model.
        Selection outerWalls = ((Selection)applEnvironment.getModel().selection().get(prefix + "NonIsothermalFlowOuterWalls")).intersection(featureSelection);
        Selection internalWalls = ((Selection)applEnvironment.getModel().selection().get(prefix + "NonIsothermalFlowInternalWalls")).intersection(featureSelection);
        return new Selection[]{outerWalls, internalWalls};
    }
}
