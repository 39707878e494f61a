/*
 * Adds radiation terms on the walls of a non-isothermal flow interface, on top of the inherited
 * surface-to-surface radiation model. When the HeatTransferChecker stored under the hX property
 * reports true, defineVariables and addWeakTerms first run the inherited behaviour. They then
 * split the feature's selection into outer and internal walls via getWallSelections and handle
 * each group: defineVariables builds per-side flux expressions through defineFluxVariables and
 * buildFluxExpression, and addWeakTerms adds the matching equations through
 * defineRadiationEquations. Those equations read variables (bl, bm, aB, aD, aF) that
 * buildFluxExpression defines, and getRadiatingSelection removes the walls from the selection the
 * inherited code radiates on. The feature's bY option decides which sides get flux and equations.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.util.ExprUtils;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.PhysicalVariable;
import com.zentaria.applapi.variables.TemperatureVarData;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicalConstantID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.checks.HeatTransferChecker;
import com.zentaria.transport.features.heat.Surf2SurfRadiationModel;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.RadiationSelections;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.classes.WallSideSet;
import com.zentaria.util.exceptions.FlException;

public class NonIsothermalFlowRadiation extends Surf2SurfRadiationModel {
	public NonIsothermalFlowRadiation(ResourceDataBase rdb,
			ApplEnvironment appl, Surf2SurfRadiationModel.RadiationType type, boolean fanFeatureNR) {
		super(rdb, appl, type, false);		
	}

	public AppModeNode[] getAppModeNodes(PhysicsFeature feat, ApplEnvironment appl)
			throws FlException {
		// Registers this instance as the only mode node, whatever the feature.
		return new AppModeNode[] { this };
	}

	@Override
	public void defineVariables(Appl2Model var, ApplEnvironment appl, PhysicsFeature feature)
			throws FlException {
		// hDefined stays false when the hX property is absent, so only the inherited variables are
		// defined in that case.
		boolean hDefined = false;
		if (appl.hasProp(TransportDB.Res.hX.name()))
			hDefined = ((HeatTransferChecker)appl.getProp(TransportDB.Res.hX.name())).check(appl);
		// The inherited variables are defined before the wall-specific ones are added.
		super.defineVariables(var, appl, feature);
		if (hDefined) {
			// Index 0 holds the outer walls and index 1 the internal walls, both already
			// restricted to the feature selection.
			Selection allOuterWalls = getWallSelections(appl, feature)[0];
			Selection allInnerWalls = getWallSelections(appl, feature)[1];
			if (!allOuterWalls.isEmpty()) {
				// Outer walls pass coupledH false, so their temperature is the variable eY;
				// internal walls pass true and use the up/down temperature choice.
				defineFluxVariables(appl,var, allOuterWalls, feature, false);
			}
			if (!allInnerWalls.isEmpty()) {
				defineFluxVariables(appl,var, allInnerWalls, feature, true);
			}
		}
	}

	@Override
	public void addWeakTerms(Appl2Model applMod, ApplEnvironment appl,
			PhysicsFeature feature) {
		// Uses the same hX check as defineVariables, so equations are added on the wall groups
		// whose flux variables were defined there, as long as the checker gives the same result
		// both times.
		boolean hDefined = false;
		if (appl.hasProp(TransportDB.Res.hX.name()))
			hDefined = ((HeatTransferChecker)appl.getProp(TransportDB.Res.hX.name())).check(appl);
		super.addWeakTerms(applMod, appl, feature);
		if (hDefined) {
			Selection allOuterWalls = getWallSelections(appl, feature)[0];
			Selection allInnerWalls = getWallSelections(appl, feature)[1];
			if (!allOuterWalls.isEmpty()) {
				defineRadiationEquations(appl,applMod,allOuterWalls,feature,false);
			}
			if (!allInnerWalls.isEmpty()) {
				defineRadiationEquations(appl,applMod,allInnerWalls,feature,true);
			}
		}
	}

	/**
	 * Returns the entities the inherited model treats as radiating: with hX active, the feature
	 * selection minus every outer or internal non-isothermal flow wall; otherwise the feature
	 * selection unchanged.
	 */
	protected Selection getRadiatingSelection(ApplEnvironment appl,
			PhysicsFeature feature) {
		boolean hDefined = false;
		if (appl.hasProp(TransportDB.Res.hX.name()))
			hDefined = ((HeatTransferChecker)appl.getProp(TransportDB.Res.hX.name())).check(appl);
		
		if (hDefined){
			// Drops the first five characters of the scope string and turns dots into underscores
			// to form the prefix of the named wall selections; a scope string shorter than five
			// characters makes substring throw.
			String scopeName = appl.getModelApplMode().scopeDot().substring(5);
			String varPrefix = scopeName.replace(".", "_");
			
			// The union of both wall selections is intersected with the feature selection before
			// being removed, which yields the same set as removing the union directly.
			Selection outerWallSels = (Selection)appl.getModel().selection().get(varPrefix+"NonIsothermalFlowOuterWalls");
			Selection innerWallSels = (Selection)appl.getModel().selection().get(varPrefix+"NonIsothermalFlowInternalWalls");
			Selection disabledEntities = feature.selection();
			// Feature selection without the non-isothermal flow walls
			return disabledEntities.difference((outerWallSels.union(innerWallSels)).intersection(disabledEntities));
		}
		else return feature.selection();
	}

	/**
	 * Builds the net flux tsubst*(sigma*tin^4 - beta_c) for one side of the walls in sel, and as
	 * side effects defines or assigns that side's variables (bl or bm, bs, bt, br or bk, ad, and
	 * beta_c's name) that defineRadiationEquations later reads.
	 */
	protected Expression buildFluxExpression(Appl2Model var, Selection sel,
			PhysicsFeature feature, boolean coupledH,
			boolean isOnInternalWalls) {
		// extSorc is the variable-info group for the side's defined variables: dj on internal
		// walls, D on outer walls.
		VariableInfo extSorc;
		if (isOnInternalWalls) {
			extSorc = var.varInfo().group(HeatDB.Res.dj.name());
		} else {
			extSorc = var.varInfo().group(HeatDB.Res.D.name());
		}

		// tamb stays "0" for surface-to-ambient radiation and for any other radiation type.
		Expression tamb = new Expression("0");
		Expression tm2 = var.featureExpression(ExprUtils.dependentVariable(feature, PhysicalQuantityID.TEMPERATURE), feature);
		switch (radiationType) {
		case SURFACE_TO_SURFACE:
			// With bY equal to i each side has its own tamb variable (aq internal, ap outer); any
			// other bY uses the single variable as.
			if (feature.getString(HeatDB.Res.bY.name()).equals(HeatDB.Res.i.name())) {

				if (isOnInternalWalls)
					tamb = var.variable(HeatDB.Var.aq);
				else
					tamb = var.variable(HeatDB.Var.ap);
			} else {
				tamb = var.variable(HeatDB.Var.as);
			}
			break;
		case SURFACE_TO_AMBIENT:
			tamb = new Expression("0");

			break;
		default:
			break;

		}
		Expression tin2 = tm2;
		Expression tin;
		if (coupledH) {
			// Up-side temperature where the down-side value is defined, else the down-side one
			Expression tryCatch = ExprFunctions
					.call("try_catch",
							new Expression[] {
									var.variable(TransportDB.Var.en),
									new Expression("-1") });
			tin = ExprFunctions
					.call("if",
							new Expression[] {
									tryCatch
											.apply("down")
											.binaryOp("!=", new Expression("-1")),
									tin2.apply("up"), tin2.apply("down") });
		} else {
			// Without coupling, the wall temperature is the variable eY rather than a
			// side-evaluated temperature.
			tin = var.variable(HeatDB.Var.eY);
		}
		// flg is 0 exactly when the as variable is active for the feature; it picks s1 between the
		// temperature quantity and the feature-prefixed temperature name.
		boolean isAmbient = feature.isActive(HeatDB.Var.as.name());
		Expression s1;
		int flg = isAmbient ? 0 : 1;
		PhysicalVariable T = var.quantity(PhysicalQuantityID.TEMPERATURE);
		String tp = ExprUtils.featurePrefix(feature);
		VariableDataBase vdb = new TemperatureVarData(
				PhysicalQuantityID.TEMPERATURE);

		if (flg == 0) {
			s1 = T;
		} else {
			s1 = new Expression(tp + vdb.name());
		}
		// tsubst is the subst call over tamb, s1 and tin; it weights both flux_in and the returned
		// flux.
		Expression tsubst = ExprFunctions.call("subst", new Expression[] { tamb,
				s1, tin });
		// The chosen s1 is also assigned to ad on sel.
		var.assign(PhysicsDB.Var.ad, s1, sel,
				new Appl2Model.VarAssign[0]);

		Expression sigma = var.constant(PhysicalConstantID.STEFAN_BOLTZMANN);

		Expression flux_in = new Expression("0");
		Expression flux_out = new Expression("0");

		// flux_in is the tsubst-weighted sigma*tin^4 term; depending on bY and side it is exported
		// as bs, bt or br.
		flux_in = tsubst.times(sigma).times(tin.pow("4"));

		Expression J_in;
		// For bY equal to i each side has its own pair: internal walls define bl as the real part
		// of bn and take J_in from eo, outer walls define bm as the real part of bp and take J_in
		// from en.
		if (feature.getString(HeatDB.Res.bY.name()).equals(
				HeatDB.Res.i.name())) {
			if (isOnInternalWalls) {
				Expression trad_avg_in = var.variable(
						HeatDB.Var.bn).apply("real");

				var.define(HeatDB.Var.bl, trad_avg_in, sel,
						extSorc);
				var.assign(HeatDB.Var.bs, flux_in, sel,
						new Appl2Model.VarAssign[] { Appl2Model.VarAssign.EXPORT });
				J_in = var.featureVariable(HeatDB.Var.eo.name(),
						feature, var.varInfo().doPlot(false));
			} else {
				Expression trad_avg_out = var.variable(
						HeatDB.Var.bp).apply("real");

				var.define(HeatDB.Var.bm, trad_avg_out, sel,
						extSorc);
				var.assign(HeatDB.Var.bt, flux_in, sel,
						new Appl2Model.VarAssign[] { Appl2Model.VarAssign.EXPORT });
				J_in = var.featureVariable(HeatDB.Var.en.name(),
						feature, var.varInfo().doPlot(false));
			}
		} else {
			// For other bY values both sides use the real part of the heat flux quantity, stored
			// in bl or bm and copied to bk, while flux_in goes to br and J_in comes from em.
			Expression heat_flux = var.quantity(
					PhysicalQuantityID.HEATFLUX).apply("real");

			if (isOnInternalWalls) {
				Expression trad_in = var.define(HeatDB.Var.bl, heat_flux, sel,
						extSorc);
				var.assign(HeatDB.Var.bk, trad_in, sel, new Appl2Model.VarAssign[0]);
			} else {
				Expression trad_out = var.define(HeatDB.Var.bm, heat_flux, sel,
						extSorc);
				var.assign(HeatDB.Var.bk, trad_out, sel, new Appl2Model.VarAssign[0]);
			}

			var.assign(HeatDB.Var.br, flux_in, sel,
					new Appl2Model.VarAssign[] { Appl2Model.VarAssign.EXPORT });
			J_in = var.featureVariable(HeatDB.Var.em.name(), feature,
					var.varInfo().doPlot(false));
		}
		Expression a_coef;
		Expression b_coef;
		Expression c_coef;

		// Internal walls read the coefficient set aJ, au, aE; outer walls read aK, av, aG.
		if (isOnInternalWalls) {
			a_coef = var.variable(HeatDB.Var.aJ);
		} else {
			a_coef = var.variable(HeatDB.Var.aK);
		}

		if (isOnInternalWalls) {
			b_coef = var.variable(HeatDB.Var.au);
		} else {
			b_coef = var.variable(HeatDB.Var.av);
		}

		if (isOnInternalWalls) {
			c_coef = var.variable(HeatDB.Var.aE);
		} else {
			c_coef = var.variable(HeatDB.Var.aG);
		}

		// bc_coef is a + b*sigma*J_in^4 + c; with a=10, b=1, c=0 and J_in=300 it is about 10 +
		// 459.3 = 469.3.
		Expression bc_coef = a_coef.plus(b_coef.times(sigma).times(J_in.pow("4"))).plus(c_coef);
		Expression beta_c;
		// beta_c is stored under aD or aF per side when bY is i, else under aB for both sides;
		// defineRadiationEquations reads these same names as ahttin, ahttout and ahtt.
		if (feature.getString(HeatDB.Res.bY.name()).equals(
				HeatDB.Res.i.name())) {
			if (isOnInternalWalls) {
				beta_c = var.define(
						HeatDB.Var.aD, bc_coef, sel,
						var.varInfo().doPlot(false));
			} else {
				beta_c = var.define(
						HeatDB.Var.aF, bc_coef, sel,
						var.varInfo().doPlot(false));
			}
		} else
			beta_c = var.define(
					HeatDB.Var.aB, bc_coef,
					sel, var.varInfo().doPlot(false));

		// With tsubst at 1, tin at 300 and beta_c at 400, sigma*300^4 is about 5.670e-8*8.1e9 =
		// 459.3, so the result is about 59.3.
		return tsubst.times(sigma.times(tin.pow("4")).minus(beta_c));
	}

	/**
	 * Adds the wall flux on sel to dI and dB, choosing side expressions by bY; if bY matches none
	 * of i, bt, bX or bW nothing is added, and coupledH is only passed through to
	 * buildFluxExpression.
	 */
	protected void defineFluxVariables(ApplEnvironment appl, Appl2Model var,
			Selection sel, PhysicsFeature feature, boolean coupledH) {
		Expression flux_var;

		if (feature.getString(HeatDB.Res.bY.name()).equals(
				HeatDB.Res.i.name())) {
			// For bY equal to i both side fluxes are summed over the whole sel, so each entity
			// gets the internal plus the outer contribution.
			flux_var = buildFluxExpression(var, sel, feature, coupledH,
					true).plus(
					buildFluxExpression(var, sel, feature, coupledH,
							false));

			// ADD is requested so contributions build on existing dI and dB values across the
			// separate outer and internal calls from defineVariables; dB is also exported.
			var.assign(HeatDB.Var.dI, flux_var,
					sel, new Appl2Model.VarAssign[] { Appl2Model.VarAssign.ADD });
			var.assign(
					HeatDB.Var.dB,
					flux_var,
					sel,
					new Appl2Model.VarAssign[] { Appl2Model.VarAssign.ADD,
							Appl2Model.VarAssign.EXPORT });
		} else if (feature.getString(HeatDB.Res.bY.name()).equals(
				 HeatDB.Res.bt.name())) {

			// For bt the sides come from selectSidesWithAll, which also receives the set of all
			// wall sides; the true result is treated as the internal side and the false result as
			// the outer side.
			WallSideSet inWalls_InMat = RadiationSelections.wallSides(appl,
					feature, true);
			WallSideSet inWalls_OutMat = RadiationSelections.wallSides(
					appl, feature, false);
			WallSideSet inWalls_AllMat = RadiationSelections.allWallSides(
					appl, feature);
			
			Selection sel_InMat = RadiationSelections.selectSidesWithAll(appl,
					feature, inWalls_InMat, inWalls_OutMat, inWalls_AllMat,
					true);
			Selection sel_OutMat = RadiationSelections.selectSidesWithAll(appl,
					feature, inWalls_InMat, inWalls_OutMat, inWalls_AllMat,
					false);

			// The check is on the side selection alone; its intersection with sel is what receives
			// the flux.
			if (!sel_InMat.isEmpty()) {
				flux_var = buildFluxExpression(var, sel.intersection(sel_InMat), feature,
						coupledH, true);

				var.assign(HeatDB.Var.dI, flux_var, sel.intersection(sel_InMat),
						new Appl2Model.VarAssign[] { Appl2Model.VarAssign.ADD });
				var.assign(
						HeatDB.Var.dB,
						flux_var,
						sel.intersection(sel_InMat),
						new Appl2Model.VarAssign[] {
								Appl2Model.VarAssign.ADD,
								Appl2Model.VarAssign.EXPORT });
			}

			if (!sel_OutMat.isEmpty()) {
				flux_var = buildFluxExpression(var, sel.intersection(sel_OutMat), feature,
						coupledH, false);

				var.assign(HeatDB.Var.dI, flux_var, sel.intersection(sel_OutMat),
						new Appl2Model.VarAssign[] { Appl2Model.VarAssign.ADD });
				var.assign(
						HeatDB.Var.dB,
						flux_var,
						sel.intersection(sel_OutMat),
						new Appl2Model.VarAssign[] {
								Appl2Model.VarAssign.ADD,
								Appl2Model.VarAssign.EXPORT });
			}

		} else if (feature.getString(HeatDB.Res.bY.name()).equals(
				HeatDB.Res.bX.name())) {

			WallSideSet inWalls_InMat = RadiationSelections.wallSides(appl,
					feature, true);
			WallSideSet inWalls_OutMat = RadiationSelections.wallSides(
					appl, feature, false);

			// For bX the sides come from selectSides without the all-sides set, with the same
			// true-internal, false-outer mapping as bt.
			Selection sel_InMat = RadiationSelections.selectSides(appl,
					feature, inWalls_InMat, inWalls_OutMat, true);
			Selection sel_OutMat = RadiationSelections.selectSides(appl,
					feature, inWalls_InMat, inWalls_OutMat, false);

			if (!sel_InMat.isEmpty()) {
				flux_var = buildFluxExpression(var, sel.intersection(sel_InMat), feature,
						coupledH, true);

				var.assign(HeatDB.Var.dI, flux_var, sel.intersection(sel_InMat),
						new Appl2Model.VarAssign[] { Appl2Model.VarAssign.ADD });
				var.assign(
						HeatDB.Var.dB,
						flux_var,
						sel.intersection(sel_InMat),
						new Appl2Model.VarAssign[] {
								Appl2Model.VarAssign.ADD,
								Appl2Model.VarAssign.EXPORT });
			}

			if (!sel_OutMat.isEmpty()) {
				flux_var = buildFluxExpression(var, sel.intersection(sel_OutMat), feature,
						coupledH, false);

				var.assign(HeatDB.Var.dI, flux_var, sel.intersection(sel_OutMat),
						new Appl2Model.VarAssign[] { Appl2Model.VarAssign.ADD });
				var.assign(
						HeatDB.Var.dB,
						flux_var,
						sel.intersection(sel_OutMat),
						new Appl2Model.VarAssign[] {
								Appl2Model.VarAssign.ADD,
								Appl2Model.VarAssign.EXPORT });
			}

		} else if (feature.getString(HeatDB.Res.bY.name()).equals(
				HeatDB.Res.bW.name())) {

			WallSideSet inWalls_InMat = RadiationSelections.wallSides(appl,
					feature, true);
			WallSideSet inWalls_OutMat = RadiationSelections.wallSides(
					appl, feature, false);

			// For bW the flags are swapped: the selection built with false is treated as the
			// internal side and the one built with true as the outer side.
			Selection sel_InMat = RadiationSelections.selectSides(appl,
					feature, inWalls_InMat, inWalls_OutMat, false);
			Selection sel_OutMat = RadiationSelections.selectSides(appl,
					feature, inWalls_InMat, inWalls_OutMat, true);
			if (!sel_InMat.isEmpty()) {
				flux_var = buildFluxExpression(var, sel.intersection(sel_InMat), feature,
						coupledH, true);

				var.assign(HeatDB.Var.dI, flux_var, sel.intersection(sel_InMat),
						new Appl2Model.VarAssign[] { Appl2Model.VarAssign.ADD });
				var.assign(
						HeatDB.Var.dB,
						flux_var,
						sel.intersection(sel_InMat),
						new Appl2Model.VarAssign[] {
								Appl2Model.VarAssign.ADD,
								Appl2Model.VarAssign.EXPORT });
			}
			if (!sel_OutMat.isEmpty()) {
				flux_var = buildFluxExpression(var, sel.intersection(sel_OutMat), feature,
						coupledH, false);

				var.assign(HeatDB.Var.dI, flux_var, sel.intersection(sel_OutMat),
						new Appl2Model.VarAssign[] { Appl2Model.VarAssign.ADD });
				var.assign(
						HeatDB.Var.dB,
						flux_var,
						sel.intersection(sel_OutMat),
						new Appl2Model.VarAssign[] {
								Appl2Model.VarAssign.ADD,
								Appl2Model.VarAssign.EXPORT });
			}
		}
	}

	/**
	 * Adds one equation per side on the walls in sel, each combining tamb*sigma*tin^4, the side
	 * variable gin or gout and a coefficient defined by buildFluxExpression, multiplied by a test
	 * function.
	 */
	protected void defineRadiationEquations(ApplEnvironment appl,
			Appl2Model var, Selection sel, PhysicsFeature feature,
			boolean coupledH) {

		// tin is built exactly as in buildFluxExpression, so the equations use the same wall
		// temperature as the flux.
		Expression tin2 = var.featureExpression(ExprUtils.dependentVariable(feature, PhysicalQuantityID.TEMPERATURE), feature);
		Expression tin;
		if (coupledH) {
			// Up-side temperature where the down-side value is defined, else the down-side one
			Expression tryCatch = ExprFunctions
					.call("try_catch",
							new Expression[] {
									var.variable(TransportDB.Var.en),
									new Expression("-1") });
			tin = ExprFunctions
					.call("if",
							new Expression[] {
									tryCatch
											.apply("down")
											.binaryOp("!=", new Expression("-1")),
									tin2.apply("up"), tin2.apply("down") });
		} else {
			tin = var.variable(
					HeatDB.Var.eY);
		}

		Expression sigma = var.constant(
				PhysicalConstantID.STEFAN_BOLTZMANN);

		Expression er_in;

		Expression er_out;

		Expression tamb = new Expression("0");

		// tamb_in and tamb_out become nonzero only for surface-to-surface radiation with bY equal to i. In every other
		// case they stay "0", and er_in reduces to (ahttin - gin)*test(j_in).
		Expression tamb_in = new Expression("0");
		Expression tamb_out = new Expression("0");
		switch (radiationType) {
		case SURFACE_TO_SURFACE:
			if (feature.getString(HeatDB.Res.bY.name())
					.equals(HeatDB.Res.i.name())) {
				tamb_in = var.variable(HeatDB.Var.aq);
				tamb_out = var.variable(HeatDB.Var.ap);
			} else {
				tamb = var.variable(HeatDB.Var.as);
			}
			break;
		case SURFACE_TO_AMBIENT:
			tamb = new Expression("0");
			break;
		default:
			break;

		}

		if (feature.getString(HeatDB.Res.bY.name()).equals(
				HeatDB.Res.i.name())) {
			// bn and bp supply the test functions; gin, gout, ahttin and ahttout read the bl, bm,
			// aD and aF variables that buildFluxExpression defined for the internal and outer
			// side.
			Expression j_in = var.variable(HeatDB.Var.bn);

			Expression j_out = var.variable(HeatDB.Var.bp);
			Expression gin = var.variable(
					HeatDB.Var.bl);
			Expression gout = var.variable(
					HeatDB.Var.bm);
			Expression ahttin = var.variable(
					HeatDB.Var.aD);
			Expression ahttout = var.variable(
					HeatDB.Var.aF);

			// If tamb_in evaluates to 1 the last term vanishes and the residual is sigma*tin^4 -
			// gin, so at tin=300 gin must balance about 459.3.
			er_in = tamb_in
					.times(sigma)
					.times(tin.pow("4"))
					.minus(gin)
					.plus(new Expression("1").minus(tamb_in).times(
							ahttin)).times(j_in.test());
			er_out = tamb_out
					.times(sigma)
					.times(tin.pow("4"))
					.minus(gout)
					.plus(new Expression("1").minus(tamb_out).times(
							ahttout)).times(j_out.test());
			// Both equations cover the whole sel, unlike the other bY values, which restrict each
			// equation to its own side.
			var.addEquation(er_in, sel,
					new boolean[] { true });
			var.addEquation(er_out, sel,
					new boolean[] { true });
		} else {
			// Here both sides take their test function from the heat flux quantity and share the
			// aB coefficient as ahtt.
			Expression heat_flux = var.quantity(
					PhysicalQuantityID.HEATFLUX);
			Expression gin = new Expression("0");
			Expression gout = new Expression("0");
			// gin and gout stay "0" if bY is none of bW, bX or bt; in that case no equation is
			// added below either.
			if (feature.getString(HeatDB.Res.bY.name())
					.equals(HeatDB.Res.bW.name())) {
				gin = var.variable(HeatDB.Var.bl);
				gout = var.variable(HeatDB.Var.bm);
			} else if (feature.getString(HeatDB.Res.bY.name())
					.equals(HeatDB.Res.bX.name())) {
				gin = var.variable(HeatDB.Var.bl);
				gout = var.variable(HeatDB.Var.bm);
			} else if (feature.getString(HeatDB.Res.bY.name())
					.equals(HeatDB.Res.bt.name())) {
				gin = var.variable(HeatDB.Var.bl);
				gout = var.variable(HeatDB.Var.bm);
			}

			Expression ahtt = var.variable(HeatDB.Var.aB);

			if (feature.getString(HeatDB.Res.bY.name()).equals(
					HeatDB.Res.bt.name())) {

				WallSideSet inWalls_InMat = RadiationSelections.wallSides(appl,
						feature, true);
				WallSideSet inWalls_OutMat = RadiationSelections
						.wallSides(appl, feature, false);

				WallSideSet inWalls_AllMat = RadiationSelections.allWallSides(
						appl, feature);

				Selection sel_InMat = RadiationSelections.selectSidesWithAll(appl,
						feature, inWalls_InMat, inWalls_OutMat,
						inWalls_AllMat, true);
				Selection sel_OutMat = RadiationSelections.selectSidesWithAll(appl,
						feature, inWalls_InMat, inWalls_OutMat,
						inWalls_AllMat, false);

				// er_in and er_out differ only in gin versus gout; each is added on sel
				// intersected with its own side selection, using the same side mapping as
				// defineFluxVariables.
				er_in = tamb
						.times(sigma)
						.times(tin.pow("4"))
						.minus(gin)
						.plus(new Expression("1").minus(tamb).times(ahtt))
						.times(heat_flux.test());
				er_out = tamb
						.times(sigma)
						.times(tin.pow("4"))
						.minus(gout)
						.plus(new Expression("1").minus(tamb).times(ahtt))
						.times(heat_flux.test());
				var.addEquation(er_in, sel.intersection(sel_InMat),
						new boolean[] { true });
				var.addEquation(er_out, sel.intersection(sel_OutMat),
						new boolean[] { true });
			} else if (feature.getString(HeatDB.Res.bY.name())
					.equals(HeatDB.Res.bX.name())) {
				WallSideSet inWalls_InMat = RadiationSelections.wallSides(appl,
						feature, true);
				WallSideSet inWalls_OutMat = RadiationSelections
						.wallSides(appl, feature, false);
				Selection sel_InMat = RadiationSelections.selectSides(appl,
						feature, inWalls_InMat, inWalls_OutMat,
						true);
				Selection sel_OutMat = RadiationSelections.selectSides(appl,
						feature, inWalls_InMat, inWalls_OutMat,
						false);

				er_in = tamb
						.times(sigma)
						.times(tin.pow("4"))
						.minus(gin)
						.plus(new Expression("1").minus(tamb).times(ahtt))
						.times(heat_flux.test());
				er_out = tamb
						.times(sigma)
						.times(tin.pow("4"))
						.minus(gout)
						.plus(new Expression("1").minus(tamb).times(ahtt))
						.times(heat_flux.test());
				var.addEquation(er_in, sel.intersection(sel_InMat),
						new boolean[] { true });
				var.addEquation(er_out, sel.intersection(sel_OutMat),
						new boolean[] { true });
			} else if (feature.getString(HeatDB.Res.bY.name())
					.equals(HeatDB.Res.bW.name())) {
				WallSideSet inWalls_InMat = RadiationSelections.wallSides(appl,
						feature, true);
				WallSideSet inWalls_OutMat = RadiationSelections
						.wallSides(appl, feature, false);

				// As in defineFluxVariables, bW swaps the flags, so the false selection is the
				// internal side.
				Selection sel_InMat = RadiationSelections.selectSides(appl,
						feature, inWalls_InMat, inWalls_OutMat,
						false);
				Selection sel_OutMat = RadiationSelections.selectSides(appl,
						feature, inWalls_InMat, inWalls_OutMat,
						true);

				er_in = tamb
						.times(sigma)
						.times(tin.pow("4"))
						.minus(gin)
						.plus(new Expression("1").minus(tamb).times(ahtt))
						.times(heat_flux.test());
				er_out = tamb
						.times(sigma)
						.times(tin.pow("4"))
						.minus(gout)
						.plus(new Expression("1").minus(tamb).times(ahtt))
						.times(heat_flux.test());
				var.addEquation(er_in, sel.intersection(sel_InMat),
						new boolean[] { true });
				var.addEquation(er_out, sel.intersection(sel_OutMat),
						new boolean[] { true });
			}
		}
	}

	/**
	 * Returns the outer walls at index 0 and the internal walls at index 1, each the named model
	 * selection intersected with the feature selection, with names built by the same prefix rule
	 * as getRadiatingSelection.
	 */
	protected Selection[] getWallSelections(ApplEnvironment appl,
			PhysicsFeature feat) {
		Physics mode = appl.getModelApplMode();
		LocalSelection m1sel = feat.selection();

		String scopeName = mode.scopeDot().substring(5);
		String varPrefix = scopeName.replace(".", "_");

		Selection outerWallSelections = ((Selection) appl.getModel().selection().get(varPrefix
				+ "NonIsothermalFlowOuterWalls")).intersection(m1sel);

		Selection innerWallSelections = ((Selection) appl.getModel().selection().get(varPrefix
				+ "NonIsothermalFlowInternalWalls")).intersection(m1sel);

		return new Selection[] { outerWallSelections, innerWallSelections };
	}
}
