/*
 * Extends wall handling for non-isothermal flow. When the hX checker property is present and
 * enabled, it splits the feature's selection. The overlap with a model selection named from the
 * xmesh scope plus "NonIsothermalFlowOuterWalls" gets its own temperature and radiative flux
 * variables, and getEffectiveSelection returns only the rest. Both methods check the checker the
 * same way. onModelUpdate just defers to the base class.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.TemperatureVarData;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.fluid.WallFeatureBase;
import com.zentaria.transport.properties.HeatTransferChecker;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

public class NonIsothermalFlowFeature extends WallFeatureBase {
	@Override
	public void onModelUpdate(Appl2Model appl2model,
			ApplEnvironment applenv, PhysicsFeature physicsfeature)
			throws FlException {
		super.onModelUpdate(appl2model, applenv, physicsfeature);
	}
	@Override
	public void defineVariables(Appl2Model appl2model,
			ApplEnvironment applenv, PhysicsFeature physicsfeature)
			throws FlException {
		// outerWalls stays false when the environment has no hX property, and then only the base
		// variables are defined.
		boolean outerWalls = false;
		if(applenv.hasProp(TransportDB.Res.hX.name())){
			outerWalls = ((HeatTransferChecker)(applenv.getProp(TransportDB.Res.hX.name()))).isEnabled(applenv);
		}
		super.defineVariables(appl2model, applenv, physicsfeature);
		if(outerWalls){
			// Radiative heat flux on the outer walls within this feature's selection
			Expression stefan_boltz = appl2model.getConstant(PhysicalConstantID.STEFAN_BOLTZMANN);
			LocalSelection appl_sel = physicsfeature.selection();
			// The selection prefix is the xmesh scope with dots turned into underscores; a scope
			// of "a.b." would give "a_b_".
			String xmesh = applenv.getModelApplMode().xmeshScopeDot().replace(".", "_");
			Selection outwall_sel = ((Selection)applenv.getModel().selection().get(xmesh + "NonIsothermalFlowOuterWalls")).intersection(appl_sel);
			// With no overlap between the outer walls and this feature, no extra variables are
			// defined.
			if(!outwall_sel.isEmpty()){
				Expression Ta_expr = appl2model.getExpression(HeatDB.Var.eY);
				// use_flag is 0 when as is active, which makes Tw_expr the mode's temperature
				// variable. Otherwise Tw_expr is the feature-prefixed temperature name.
				int use_flag = physicsfeature.isActive(HeatDB.Var.as.name())?0:1;
				PhysicalVariable tempvar = appl2model.getVariable(PhysicalQuantityID.TEMPERATURE, new String[0]);
				String nonisoflowname = ExprUtils.featurePrefix(physicsfeature);
				VariableDataBase vd = new TemperatureVarData(PhysicalQuantityID.TEMPERATURE);
				Expression Tw_expr = use_flag!=0?new Expression(nonisoflowname + vd.name()):tempvar;
				appl2model.defineVariable(PhysicsDB.Var.ad, Tw_expr, outwall_sel, new Appl2Model.VarAssign[0]);
				Expression Tamb;
				Tamb = appl2model.getExpression(HeatDB.Var.as);
				// subst replaces Tw_expr with eY inside the as expression before it scales the
				// flux.
				Tamb = ExprFunctions.call("subst",
							new Expression[] {Tamb,Tw_expr,Ta_expr});
				Expression emiss_expr = appl2model.getExpression(HeatDB.Var.em);
				// The flux is the substituted as expression times the Stefan-Boltzmann constant
				// times (em^4 - eY^4). It is defined negated as dI, and dB is then set equal to dI
				// with assignment options d and f.
				Expression newqrad = Tamb.times(stefan_boltz).times((emiss_expr.pow("4").minus(Ta_expr.pow("4"))));
				Expression newqrad_var = appl2model.defineVariable(HeatDB.Var.dI, newqrad.negate(), outwall_sel, new Appl2Model.VarAssign[0]);
				appl2model.defineVariable(HeatDB.Var.dB, newqrad_var, outwall_sel, new Appl2Model.VarAssign[]{Appl2Model.VarAssign.d,Appl2Model.VarAssign.f});
			}
		}
	}
	
	/**
	 * Returns the feature selection minus its outer-wall part. If the feature covers {1,2,3} and
	 * the outer walls are {2,5}, the overlap is {2} and {1,3} is returned. When the checker is
	 * off, the full selection comes back.
	 */
	protected Selection getEffectiveSelection(ApplEnvironment appl_env, PhysicsFeature physicsfeature) {
		boolean outerWalls = false;
		if(appl_env.hasProp(TransportDB.Res.hX.name())){
			outerWalls = ((HeatTransferChecker)(appl_env.getProp(TransportDB.Res.hX.name()))).isEnabled(appl_env);
		}
		if(outerWalls){
			String xmesh = appl_env.getModelApplMode().xmeshScopeDot().replace(".", "_");
			Selection outwall_sel = (Selection)appl_env.getModel().selection().get(xmesh + "NonIsothermalFlowOuterWalls");
			Selection feat_sel = physicsfeature.selection();
			outwall_sel = outwall_sel.intersection(feat_sel);
			feat_sel = feat_sel.difference(outwall_sel);
			return feat_sel;
		}else{
			return physicsfeature.selection();
		}
	}
}
