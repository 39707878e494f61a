/*
 * Produces the two coefficient expressions for the wall function layer it extends. Both are zero
 * when the model has no temperature variable. Otherwise they are built from the heat variable dP,
 * the reference en and the viscosity dA, with temperature-like inputs fixed at 300 K and pressure
 * at 1 atm; the form of the first coefficient depends on whether a transient analysis is present.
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
import com.zentaria.transport.turbulence.wall.WallFunctionLayer;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;
import com.zentaria.transport.util.TransportDB;

/**
 * Wall function values computed from the temperature.
 * 
 */
public class WallFunctionCoefficients extends WallFunctionLayer {

	protected Expression[] computeWallFunctionValues(Appl2Model gm, ApplEnvironment env, PhysicsFeature feature) {
		Expression[] coefArray = new Expression[2];
		PhysicalVariable temperature = gm.getPhysicalVariable(PhysicalQuantityID.TEMPERATURE);
		if (temperature == null) {
			// If the temperature doesn't exist we still need to provide some values.
			coefArray[0] = new Expression("0");
			coefArray[1] = new Expression("0");
			return coefArray;
		}
		
		Expression q0 = gm.getVariable(HeatDB.Var.dP);
		Expression tRef = gm.getVariable(TransportDB.Var.en);		
		// en is evaluated with the model temperature replaced by 300 K, so tRef does not follow
		// the solved temperature.
		tRef = ExprFunctions.call("subst", new Expression[] {tRef, temperature, new Expression("300[K]")});		
		// Substitute with 1[atm]
		q0 = ExprFunctions.call("subst", new Expression[] {q0, new Expression(HeatDB.Var.cM.name()), new Expression("1[atm]")});
		// Substitute with 300[K]
		q0 = ExprFunctions.call("subst", new Expression[] {q0, new Expression(HeatDB.Var.eG.name()), new Expression("300[K]")});
				
		Expression viscosity = gm.getVariable(TransportDB.Var.dA);
		// With either transient analysis the first coefficient is (tRef^(0.1*q0*mu))^2. Otherwise
		// the base is 10*tRef, so a tRef of 300 K gives a base of 3000.
		if (gm.hasAnalysis(new AnalysisID[] {ComAnalysisID.Transient}) || gm.hasAnalysis(new AnalysisID[]{TransportAnalysisOperationProvider.TransportAnalysisID.TRANSIENT_WITH_INITIALIZATION}) )
			coefArray[0] = tRef.pow(q0.times(viscosity).times("0.1")).pow("2");
		else {
			coefArray[0] = tRef.times("10").pow(q0.times(viscosity.times("0.1"))).pow("2"); 			
		}
		
		// The second coefficient reuses the first: its square root raised to 0.1 times the
		// viscosity.
		coefArray[1] = coefArray[0].apply("sqrt").pow(viscosity.times("0.1"));		
		return coefArray;
	}
}
