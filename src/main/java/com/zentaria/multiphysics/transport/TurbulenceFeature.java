/*
 * Specializes the stationary non-isothermal flow feature for turbulence. Its defaults set im to
 * "1" and P to v's name. It supplies a ramp expression, read from the stored dB string on a
 * restart job and otherwise built from niterCMP, with thresholds that depend on whether a RANS
 * model is selected.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;
import com.zentaria.util.exceptions.FlException;

public class TurbulenceFeature extends NonIsothermalFlowStationaryFeature {
TurbulenceFeature(ApplEnvironment applenv) throws FlException {
		super(applenv);
	}
	public void setDefaults(FeatureSettings featSet,
			ApplEnvironment applenv) {
		featSet.setValue(TransportDB.Res.im.name(), "1");
		featSet.setValue(TransportDB.Res.P.name(), TransportDB.Res.v.name());
	}

	protected Expression getTurbulenceExpression(ApplEnvironment applenv, boolean restartJob, TurbModelEnum.RANSModel ransModel, boolean isInitialization){
		Expression niterRANS = null;
		PhysicsProp modelProp = applenv.getModelApplProp(TransportDB.Res.fS.name());
		// On restart, the expression is read as the dB string of the fS model property, and
		// ransModel and isInitialization are not consulted.
		if(restartJob){
			niterRANS = new Expression(modelProp.getString(TransportDB.Var.dB.name()));
		}else{
			// Ramp factor that grows with the number of nonlinear iterations
				if(ransModel != TurbModelEnum.RANSModel.NONE){
					// With a RANS model, niterCMP 15 gives 1 + 1.2^5 ≈ 3.49. Each later term is
					// capped, the first at 1.2^12 and the others at 1.3^9.
					niterRANS = new Expression("1+if(niterCMP>10,1.2^min(niterCMP-10,12),0)+"
						 + "if(niterCMP>120,1.3^min(niterCMP-120,9),0)+"
						 + "if(niterCMP>220,1.3^min(niterCMP-220,9),0)");
				}else{
					// With NONE, niterCMP 40 gives 1 + 1.2^12 + 9*1.3^8 ≈ 1 + 8.92 + 73.42 ≈ 83.3.
					// The 60 threshold adds a further 40*1.3^min(niterCMP-60,9).
					niterRANS = new Expression("1+if(niterCMP>10,1.2^min(niterCMP-10,12),0)+"
								 + "if(niterCMP>32,9*1.3^min(niterCMP-32,9),0)+"
								 + "if(niterCMP>60,40*1.3^min(niterCMP-60,9),0)");
				}
		}
		return niterRANS;
	}
	
}
