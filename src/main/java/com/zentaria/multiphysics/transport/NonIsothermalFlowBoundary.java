/*
 * Adds surface-radiation variables on non-isothermal flow walls on top of the radiation boundary
 * behaviour it extends. defineVariables first lets the parent define its variables. Then, only
 * when the hX environment property holds a TurbulenceCoupling that reports coupled wall functions,
 * it takes the outer and internal wall selections from getNonIsothermalWalls and passes each
 * non-empty one to applyRadiation. applyRadiation picks the top and down boundary subsets
 * according to the feature's bY setting and hands each one to applyRadiationOnSide. That method
 * defines the surface temperature, builds q0 = epsilon*sigma*T^4 and stores it in side variables.
 * getInteriorSelection repeats the same coupling test to return the feature selection with those
 * walls removed.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.ParameterContainer;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.RadiationSelections;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.classes.WallSideSet;

public class NonIsothermalFlowBoundary extends com.zentaria.transport.features.heat.RadiationBoundaryFeature {
	
	/**
	 * 
	 * Constructor.
	 * @param env             Application programming interface (API) environment.
	 * @param isInPlane
	 */
	public NonIsothermalFlowBoundary(ApplEnvironment env, boolean isInPlane) {
		super(env, isInPlane);
	}

	/**
	 * Applies the radiation variable definitions of the super class. When wall functions are coupled,
	 * the radiation variables are also defined on the outer and internal non-isothermal walls:
	 * <p>
	 * q0 = epsilon*sigma*T.^4
	 * </p>
	 * where
	 * <p>
	 * epsilon is the surface emissivity
	 * sigma is the Stefan-Boltzmann constant
	 * </p>
	 * The selections on top and down are intersected with the non-isothermal wall selections.
	 */
	@Override
	public void defineVariables(Appl2Model gm, ApplEnvironment env, PhysicsFeature feature) {
		// Check for coupled wall functions
		boolean coupledWallFunctions = false;
		// Without the hX property there is no turbulence coupling, so the flag stays false and
		// only the parent's variables are defined.
		if (!env.hasProp(TransportDB.Res.hX.name()))
			coupledWallFunctions = false;
		else {
			com.zentaria.transport.coupling.TurbulenceCoupling cp = (com.zentaria.transport.coupling.TurbulenceCoupling)env.getProp(TransportDB.Res.hX.name());			
			coupledWallFunctions = cp.hasCoupledWallFunctions(env);
		}
		
		// The parent definitions come first in both cases; the wall additions below are made
		// afterwards and only when wall functions are coupled.
		super.defineVariables(gm, env, feature);
		
		if (coupledWallFunctions) {
			// Index 0 holds the outer walls and index 1 the internal walls. Only index 1 is passed
			// with isInternalWall true, which changes how the radiating temperature is picked.
			Selection wallSel = getNonIsothermalWalls(env, feature)[0];
			// Both entries are already clipped to the feature selection, so a feature that touches
			// no non-isothermal wall yields two empty selections and nothing is added.
			Selection internalWallSel = getNonIsothermalWalls(env, feature)[1];
			
			// First do the outer wall selection
			if (!wallSel.isEmpty())
				applyRadiation(env, gm, wallSel, feature, false);
			if (!internalWallSel.isEmpty())
				applyRadiation(env, gm, internalWallSel, feature, true);
		}
	}
	
	/**
	 * 
	 * Applies the radiation variables on the top and down sides of the given wall selection.
	 */
	private void applyRadiation(ApplEnvironment env, Appl2Model gm, Selection wallSel, PhysicsFeature feature, boolean isInternalWall) {
		// bY picks how the top and down boundaries are found. For i, both sides get the whole wall
		// selection. For bt and bX, the wall selection is intersected with side selections from
		// RadiationSelections. bW works like bX but passes the side flags in the opposite order.
		// Any other bY value adds nothing.
		if (feature.getString(HeatDB.Res.bY.name()).equals(HeatDB.Res.i.name())) {
			applyRadiationOnSide(gm, env, feature, wallSel, true, isInternalWall);
			applyRadiationOnSide(gm, env, feature, wallSel, false, isInternalWall);
		} else if (feature.getString(HeatDB.Res.bY.name()).equals(HeatDB.Res.bt.name())) {
			WallSideSet wall1 = com.zentaria.transport.util.RadiationSelections.wallSides(env, feature, true);
			WallSideSet wall2 = RadiationSelections.wallSides(env, feature, false);
			// The gray wall sides are combined with both wall side sets to build the top and down
			// selections in the bt case.
			WallSideSet grayWalls = com.zentaria.transport.util.RadiationSelections.grayWallSides(env, feature);
			
			Selection topSel = RadiationSelections.graySideSelection(env, feature, wall1, wall2, grayWalls, true);
			Selection downSel = RadiationSelections.graySideSelection(env, feature, wall1, wall2, grayWalls, false);			
			
			// An empty side selection is skipped; a non-empty one can still give an empty
			// intersection with wallSel, and that result is passed on as it is.
			if (!topSel.isEmpty())
				applyRadiationOnSide(gm, env, feature, wallSel.intersection(topSel), true, isInternalWall);			
			if (!downSel.isEmpty())
				applyRadiationOnSide(gm, env, feature, wallSel.intersection(downSel), false, isInternalWall);
		} else if(feature.getString(HeatDB.Res.bY.name()).equals(HeatDB.Res.bX.name())) {
			WallSideSet wall1 = com.zentaria.transport.util.RadiationSelections.wallSides(env, feature, true);
			WallSideSet wall2 = com.zentaria.transport.util.RadiationSelections.wallSides(env, feature, false);

			Selection topSel = RadiationSelections.sideSelection(env, feature, wall1, wall2, true);
			Selection downSel = RadiationSelections.sideSelection(env, feature, wall1, wall2, false);

			if (!topSel.isEmpty())
				applyRadiationOnSide(gm, env, feature, wallSel.intersection(topSel), true, isInternalWall);
			if (!downSel.isEmpty())
				applyRadiationOnSide(gm, env, feature, wallSel.intersection(downSel), false, isInternalWall);
		} else if(feature.getString(HeatDB.Res.bY.name()).equals(HeatDB.Res.bW.name())) {
			WallSideSet wall1 = com.zentaria.transport.util.RadiationSelections.wallSides(env, feature, true);
			WallSideSet wall2 = com.zentaria.transport.util.RadiationSelections.wallSides(env, feature, false);
			
			// Here top is built with false and down with true, the reverse of the bX branch, so
			// each side variable is defined on the opposite side set compared with bX.
			Selection topSel = RadiationSelections.sideSelection(env, feature, wall1, wall2, false);
			Selection downSel = RadiationSelections.sideSelection(env, feature, wall1, wall2, true);
			
			if (!topSel.isEmpty())
				applyRadiationOnSide(gm, env, feature, wallSel.intersection(topSel), true, isInternalWall);
			if (!downSel.isEmpty())
				applyRadiationOnSide(gm, env, feature, wallSel.intersection(downSel), false, isInternalWall);
		} 
	}
	

	/**
	 * 
	 * Applies the radiation expressions for one side of the given wall selection.
	 */
	private void applyRadiationOnSide(Appl2Model gm, ApplEnvironment env, PhysicsFeature feature, Selection wallSel, boolean top, boolean isInternalWall) {
		// Variable info group of the side
		VariableInfo vi = top ? gm.variableInfo().group(HeatDB.Res.dj.name()) : gm.variableInfo().group(HeatDB.Res.D.name());
		
		// Surface temperature
		Expression tempAvg = ExprUtils.quantityExpression((ParameterContainer) feature, (IPhysicalQuantity) PhysicalQuantityID.TEMPERATURE);
		// The feature's temperature quantity is resolved in the model and defined as ad on the
		// wall selection; it is also the base for the internal-wall radiating temperature.
		Expression temp = gm.resolveExpression(tempAvg, feature);
		gm.defineVariable(PhysicsDB.Var.ad, temp, wallSel);
		
		// Radiating temperature
		Expression ta = temp;
		// For internal walls, en is wrapped in try_catch with -1 as the second argument, and its
		// down-side value is compared with -1. When the two differ, the up-side temperature
		// radiates; otherwise the down-side one does. Outer walls use the eY variable instead, so
		// temp is not their radiating temperature.
		if (isInternalWall) {
			Expression wallTemp = gm.getVariable(TransportDB.Var.en);
			Expression safeWallTemp = ExprFunctions.call("try_catch", new Expression[] {wallTemp, new Expression("-1")});	
			Expression hasWallTemp = safeWallTemp.apply("down").binaryOp("!=", new Expression("-1"));
			ta = ExprFunctions.call("if", new Expression[] {hasWallTemp, temp.apply("up"), temp.apply("down")});
		} else {
			ta = gm.getVariable(HeatDB.Var.eY);
		}
		
		// Stefan-Boltzmann's constant
		Expression sigma = gm.getConstant(PhysicalConstantID.STEFAN_BOLTZMANN);
		// Emissitivity
		Expression epsilon = new Expression("0");
		// When dl is active, epsilon stays 0 and q0expr goes unused, because the definitions below
		// read existing variables instead. Otherwise f forces epsilon 1. In the i mode the top
		// side uses aq and the down side uses ap; every other mode uses as for both sides.
		if (!feature.isActive(HeatDB.Res.dl.name())) {
			if(feature.getString(HeatDB.Res.bY.name()).equals(HeatDB.Res.i.name())) {
				if (top)
					epsilon = feature.isActive(HeatDB.Res.f.name()) ? new Expression("1") :  gm.getFeatureVariable(HeatDB.Var.aq, feature);
				else
					epsilon = feature.isActive(HeatDB.Res.f.name()) ? new Expression("1") :  gm.getFeatureVariable(HeatDB.Var.ap, feature);
			} else {
				epsilon = feature.isActive(HeatDB.Res.f.name()) ? new Expression("1") :  gm.getFeatureVariable(HeatDB.Var.as, feature);
			}
		}
		// For example, epsilon 1 and ta 300 K give 5.67e-8 * 8.1e9 ≈ 459 W/m²; only the real part
		// of the product is kept.
		Expression q0expr = epsilon.times(sigma).times(ta.pow("4")).apply("real");
		
		// In the i mode only bl (top) or bm (down) is defined from q0expr in group vi, or fetched
		// by name when dl is active.
		if(feature.getString(HeatDB.Res.bY.name()).equals(HeatDB.Res.i.name())) {
			if (top) {
				Expression q0 = !feature.isActive(HeatDB.Res.dl.name()) ? gm.defineGroupVariable(HeatDB.Var.bl, q0expr, wallSel, vi) : gm.getFeatureVariableByName(HeatDB.Var.bl.name(), feature, gm.variableInfo());
			} else {
				Expression q0 = !feature.isActive(HeatDB.Res.dl.name()) ? gm.defineGroupVariable(HeatDB.Var.bm, q0expr, wallSel, vi) : gm.getFeatureVariableByName(HeatDB.Var.bm.name(), feature, gm.variableInfo());
			}
		} else {
			if (top) {
				// In the other modes the direction depends on dl. When dl is inactive, bl or bm is
				// defined from q0expr and bk is then defined equal to it on wallSel. When dl is
				// active, the feature's bk is read and bl or bm is defined equal to it.
				Expression q0 = !feature.isActive(HeatDB.Res.dl.name()) ?  gm.defineGroupVariable(HeatDB.Var.bl, q0expr, wallSel, vi) : gm.getFeatureVariableByName(HeatDB.Var.bk.name(), feature, gm.variableInfo());				
				Expression qSide = !feature.isActive(HeatDB.Res.dl.name()) ? gm.defineVariable(HeatDB.Var.bk, q0, wallSel) : gm.defineGroupVariable(HeatDB.Var.bl, q0, wallSel, vi);
			} else {
				Expression q0 = !feature.isActive(HeatDB.Res.dl.name()) ?  gm.defineGroupVariable(HeatDB.Var.bm, q0expr, wallSel, vi) : gm.getFeatureVariableByName(HeatDB.Var.bk.name(), feature, gm.variableInfo());
				Expression qSide = !feature.isActive(HeatDB.Res.dl.name()) ? gm.defineVariable(HeatDB.Var.bk, q0, wallSel) : gm.defineGroupVariable(HeatDB.Var.bm, q0, wallSel, vi);
			}
		}
		
	}

	/**
	 * Defines nothing; all radiation variables of this feature come from defineVariables.
	 */
	public void extraVariables(Appl2Model gm, ApplEnvironment env, PhysicsFeature feature) {
	}

	
	/**
	 * Returns the outer and internal non-isothermal wall selections within the feature selection.
	 */
	protected Selection[] getNonIsothermalWalls(ApplEnvironment env, PhysicsFeature feature) {
		// Both wall sets are model-level selections looked up by tag and then clipped to this
		// feature's selection; index 0 is outer and index 1 internal, the order defineVariables
		// relies on.
		Physics mode = env.getModelApplMode();		
		LocalSelection selection = feature.selection();
		// Computed the non-isothermal selection 
		String tagPrefix = mode.scopeDot().substring(5).replace(".", "_");		
		Selection nonIsoWalls = (Selection)env.getModel().selection().get(tagPrefix+ "NonIsothermalFlowOuterWalls");
		nonIsoWalls = nonIsoWalls.intersection(selection);
		Selection nonIsoInternalWalls = (Selection)env.getModel().selection().get(tagPrefix+ "NonIsothermalFlowInternalWalls");
		nonIsoInternalWalls = nonIsoInternalWalls.intersection(selection);
		return new Selection[]{nonIsoWalls, nonIsoInternalWalls};		
	}
	
	/**
	 * Returns the feature selection without the non-isothermal walls when wall functions are coupled.
	 * 
	 * @return Interior selection.
	 */
	protected Selection getInteriorSelection(ApplEnvironment env, PhysicsFeature feature) {
		// Check for coupled wall functions
		boolean coupledWallFunctions = false;
		// This is the same coupling test as in defineVariables.
		if (!env.hasProp(TransportDB.Res.hX.name()))
			coupledWallFunctions = false;
		else {
			com.zentaria.transport.coupling.TurbulenceCoupling cp = (com.zentaria.transport.coupling.TurbulenceCoupling)env.getProp(TransportDB.Res.hX.name());			
			coupledWallFunctions = cp.hasCoupledWallFunctions(env);
		}
		if (coupledWallFunctions) {
			Physics mode = env.getModelApplMode();		
			String tagPrefix = mode.scopeDot().substring(5).replace(".", "_");		
			Selection nonIsoWalls = (Selection)env.getModel().selection().get(tagPrefix+ "NonIsothermalFlowOuterWalls");			
			Selection nonIsoInternalWalls = (Selection)env.getModel().selection().get(tagPrefix+ "NonIsothermalFlowInternalWalls");
			Selection phySelection = feature.selection();
			// Example: for a feature on boundaries {1,2,3,4} with outer walls {2} and internal
			// walls {5}, wallSel is {2} and the returned interior is {1,3,4}.
			Selection wallSel = nonIsoWalls.union(nonIsoInternalWalls).intersection(phySelection);
			Selection intSel = phySelection.difference(wallSel);
			return intSel;
		}		
		// Without coupled wall functions the full feature selection is returned unchanged.
		return feature.selection();
	}

}
