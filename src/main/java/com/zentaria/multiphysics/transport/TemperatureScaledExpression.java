/*
 * Gives a scaled expression: en evaluated at 300[K], raised to the power of dP evaluated at 1[atm]
 * and 300[K]. When the model has no temperature variable, it returns the constant "0" instead.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.fluid.features.ScaledExpressionProvider;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;

public class TemperatureScaledExpression extends ScaledExpressionProvider {
	@Override
	protected Expression getScaledExpression(Appl2Model appl2model, PhysicsFeature physicsfeature) {
		PhysicalVariable T_vari;
		// Without a temperature variable, neither substitution can be made, so the constant 0 is
		// returned.
		if((T_vari = appl2model.getVariable(PhysicalQuantityID.TEMPERATURE, new String[0])) == null){
			return new Expression("0");
		}
		Expression M_expr;
		M_expr = appl2model.getExpression(TransportDB.Var.en);
		// subst puts 300[K] in place of the temperature variable inside en.
		M_expr = ExprFunctions.call("subst", new Expression[] {
				M_expr, T_vari, new Expression("300[K]") });
		Expression pre_expr;
		pre_expr = appl2model.getExpression(HeatDB.Var.dP);
		// Two substitutions by name fix dP: cM becomes 1[atm], and then eG becomes 300[K].
		pre_expr = ExprFunctions.call("subst", new Expression[] {
			pre_expr, new Expression(HeatDB.Var.cM.name()), new Expression("1[atm]") });
		pre_expr = ExprFunctions.call("subst", new Expression[] {
				pre_expr, new Expression(HeatDB.Var.eG.name()), new Expression("300[K]") });
		// The result is en at 300[K] raised to the substituted dP.
		return M_expr.power(pre_expr);
	}
}
