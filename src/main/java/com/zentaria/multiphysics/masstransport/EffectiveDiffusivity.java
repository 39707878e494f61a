/*
 * Defines an effective diffusivity for each concentration variable and the matching equation
 * display. defineVariables picks a scalar factor ap from the feature's F setting and scales an
 * identity tensor by it. It then defines a suffixed tensor G for each dependent variable, plus a
 * scalar cd when the model property ax is "1". getStudyContributions always adds the mode
 * equation. Unless F selects aK, it also adds the transport equation and a formula block that
 * mirrors those definitions. Both methods read F and ax on their own.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationBuilder;
import com.zentaria.applapi.FieldVariables;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.applapi.util.ExprFunctions;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.VariableInfo;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.equations.EquationFactory;
import com.zentaria.transport.equations.ModeEquation;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.transport.util.TransportDB;

public class EffectiveDiffusivity extends MassFractionTransportMode {
	
	public EffectiveDiffusivity(MultiphysicsMode owner) {
		super(owner);
	}

	@Override
	public void defineVariables(Appl2Model appl2Model,
			ApplEnvironment applEnvironment, PhysicsFeature pi) {
		
		Expression Deff1;
	
		String doMass = applEnvironment.getModelApplProp(MassTransportDB.Res.ax.name())
				.getParamValue(MassTransportDB.Res.ax.name()).get();
		// Any ax value other than exactly "1" leaves the extra cd variables out.
		boolean addMassProp = doMass.equals("1");
		
		if (pi.getString(MassTransportDB.Res.F.name()).equals(MassTransportDB.Res.i.name()))
		{
		
		// Factor raised to the power 3/2
		Expression a = appl2Model.variable(TransportDB.Var.bm);
		// For example bm = 0.4 gives ap = 0.4^{3/2}, about 0.253.
		Deff1 = appl2Model.defineVariable(MassTransportDB.Var.ap, a.pow("3/2"), pi.selection());
		 
		}
		else if (pi.getString(MassTransportDB.Res.F.name()).equals(MassTransportDB.Res.bw.name()))
		{

			// Here ap is taken from the value entered on the feature itself instead of being
			// derived.
			Deff1 = appl2Model.featureVariable(MassTransportDB.Var.ap.name(), pi, appl2Model.defaultInfo());
		
		} 
		else 
		{
		   // Any other F setting defines ap as 1, leaving the diffusivity unscaled.
		   Deff1 = appl2Model.defineVariable(MassTransportDB.Var.ap, new Expression("1"), pi.selection());
		}
		
		// Multiplying the identity by Deff1 applies the same scalar factor in every direction;
		// with ap = 0.253 each diagonal entry becomes 0.253.
		Expression Deff3 = ExprFunctions.identity(3, appl2Model.spaceDimension()).mul(Deff1);
	
				
		// Global effective transport properties
		 String[] depw = FieldVariables.names(applEnvironment,
			PhysicalQuantityID.CONCENTRATION);
		
		for (int i = 0; i < depw.length; i++) {
			// Global effective transport properties
			appl2Model.defineSuffixedVariable(MassTransportDB.Var.G, "_" + depw[i], Deff3, pi.selection(),
					new VariableInfo[] { appl2Model.defaultInfo().mul(true) });
			  
			if (addMassProp)
			appl2Model.defineSuffixedVariable(MassTransportDB.Var.cd, "_" + depw[i], Deff1, pi.selection(),
				new VariableInfo[] { appl2Model.defaultInfo().mul(true).doPlot(false) });
			
		}
		   
	}
	
	@Override
	public StudyContributions getStudyContributions(
			StudyFeature studyFeature, PhysicsFeature pi,
			ApplEnvironment applEnvironment) {

		StudyContributions studyContributions = new StudyContributions();
		EquationBuilder g = null;
		
			studyContributions
					.add(new ModeEquation(applEnvironment, studyFeature,
							true));
	
			// With F equal to aK, only the mode equation is shown; no transport equation or
			// effective-property formula is added.
			if (!pi.getString(MassTransportDB.Res.F.name()).equals(MassTransportDB.Res.aK.name()))
			{  
			  String doMass = applEnvironment.getModelApplProp(MassTransportDB.Res.ax.name())
					  .getParamValue(MassTransportDB.Res.ax.name()).get();
			  boolean addMassProp = doMass.equals("1");
			  	
			  // initIsDilute is fixed to true for every call from this feature.
			  boolean initIsDilute = true;
			
			  studyContributions.add(EquationFactory.transportEquation(true, addMassProp, initIsDilute,
					MassTransportDB.Var.cj.symbol()));
						
			
			  	g = new EquationBuilder();
			  	
			  	// String.replace swaps every "i" in the G symbol for \textrm{eff}, giving the
			  	// left-hand symbol of the displayed line.
			  	g.append(
					MassTransportDB.Var.G.symbol().replace("i", "\\textrm{eff}")).append(" = ").append(
							MassTransportDB.Var.ap.symbol()).append(
									MassTransportDB.Var.G.symbol());
			  	if (addMassProp)
			  	{
			  		g.newLine().append(
				    	  MassTransportDB.Var.cd.symbol().replace("i", "\\textrm{eff}")).append(" = ").append(
				    			  MassTransportDB.Var.ap.symbol()).append(
			    			MassTransportDB.Var.cd.symbol());
		    	}
			   	
 	        // The bm^{3/2} line appears only for "i", matching the derived branch in
 	        // defineVariables.
 	        if (pi.getString(MassTransportDB.Res.F.name()).equals(MassTransportDB.Res.i.name()))         
 	            g.newLine().append(
 	            	        MassTransportDB.Var.ap.symbol() + " = " + TransportDB.Var.bm.symbol() + "^{3/2}");
 	        
				studyContributions
					.add(g);
			}
		return studyContributions;
	}
}
