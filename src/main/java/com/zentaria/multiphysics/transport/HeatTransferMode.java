/*
 * Configures a heat-transfer mode on top of a multiphysics mode. A turbulent transport mode is
 * added as a feature. Domain names are chosen by dimension and domain type. reconfigureFeatures
 * removes fifteen tagged features and appends coupled flow and heat features. Most of these are
 * built on the environment for the HeatApplModeID.a tag, and the turbulent wall features on the
 * one for ChemApplModeID.k. No default feature is created, and initial values set temperature and,
 * when enabled, radiative intensity.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DependentVariables;
import com.zentaria.applapi.DomainClassifier;
import com.zentaria.applapi.DomainType;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.ModeHandler;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.features.FieldDerivativeBase;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.chem.util.ChemApplModeID;
import com.zentaria.heat.util.HeatApplModeID;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.features.flow.FlowInitialValues;
import com.zentaria.transport.features.heat.HeatPhysicsFeature;
import com.zentaria.transport.features.heat.Surf2SurfRadiationModel;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeatTransferMode extends ModeHandler {
	protected void addFeatures(List featureList, MultiphysicsMode mmode) {
		featureList.add(new TurbulentTransportMode(mmode));
	}

	protected String[] getDomainNames(MultiphysicsMode mmode, DomainType type, int eDim) {
		DomainClassifier dc;
		dc = mmode.getDomainClassifier();
		// Top-dimension domains of type c get eC, and domains one dimension lower of type f get cW
		// and iK. Anything else returns null: in 3D, eDim 2 of type f gives {cW, iK}, while eDim 1
		// gives null.
		if(eDim == mmode.getSDimMax()){
			if(dc.matches(type, DomainType.c, eDim))
				return new String[]{TransportDB.Res.eC.name()};
		}else if(eDim == (mmode.getSDimMax() - 1)){
			if(dc.matches(type, DomainType.f, eDim))
				return new String[]{HeatDB.Res.cW.name() , TransportDB.Res.iK.name()};
		}
		return null;
	}

	protected void reconfigureFeatures(List featureList, MultiphysicsMode mmode) {
		String FLTag, HTTag;
		// FLTag's environment is used only for TurbulentWallFeatures; every other appended feature
		// uses HTTag's environment.
		FLTag = ChemApplModeID.k.getID();
		HTTag = HeatApplModeID.a.getID();
		ArrayList removeList;
		removeList = new ArrayList();
		Iterator it;
		it = featureList.iterator();
		while(it.hasNext()){
			PhysicsFeatureBase res;
			res = (PhysicsFeatureBase)it.next();
			// Fifteen tags are matched. Among them cT, g, cC and co are the resources handed to
			// features appended below. Removal is deferred to removeAll so the iterator stays
			// valid.
			if(res.tagName().equals(HeatDB.Res.X.name()) ||
					res.tagName().equals(TransportDB.Res.bA.name()) ||
					res.tagName().equals(PhysicsDB.Res.m.name()) ||
					res.tagName().equals(VariableDB.ApiRes.D.name()) ||
					res.tagName().equals(TransportDB.Res.iK.name()) ||
					res.tagName().equals(TransportDB.Res.cP.name()) ||
					res.tagName().equals(HeatDB.Res.cT.name()) ||
					res.tagName().equals(HeatDB.Res.ar.name()) ||
					res.tagName().equals(HeatDB.Res.cq.name()) ||
					res.tagName().equals(HeatDB.Res.g.name()) ||
					res.tagName().equals(HeatDB.Res.az.name()) ||
					res.tagName().equals(HeatDB.Res.cC.name()) ||
					res.tagName().equals(HeatDB.Res.bR.name()) ||
					res.tagName().equals(HeatDB.Res.co.name()) ||
					res.tagName().equals(HeatDB.Res.aF.name()))
				removeList.add(res);
		}
		featureList.removeAll(removeList);
		featureList.add(new TurbulentWallFeatures(mmode.getEnvironment(FLTag)));
		// This constraint is built on cT with its boolean option set to true.
		featureList.add(new NonIsothermalFlowConstraint(mmode.getEnvironment(HTTag),
				HeatDB.Res.cT, true));
		featureList.add(new NonIsothermalFlowWalls(mmode.getEnvironment(HTTag)));
		featureList.add(new DiscretizationFeature(mmode.getEnvironment(HTTag)));
		featureList.add(new ViscousStressSetup(mmode.getEnvironment(HTTag)));
		// This heat feature works one dimension below the model's maximum, on boundaries in 3D
		// (eDim 2).
		featureList.add(new NonIsothermalFlowHeatFeature2(mmode.getEnvironment(HTTag), HeatDB.Res.g,
				HeatDB.Var.dk, mmode.getSDimMax()-1));
		// The same class is added twice, with resource cC and surface-to-surface radiation, and with
		// resource co and surface-to-ambient radiation.
		featureList.add(new NonIsothermalFlowRadiation(HeatDB.Res.cC, mmode.getEnvironment(HTTag),
				Surf2SurfRadiationModel.RadiationType.SURFACE_TO_SURFACE, false));
		featureList.add(new NonIsothermalFlowRadiation(HeatDB.Res.co, mmode.getEnvironment(HTTag),
				Surf2SurfRadiationModel.RadiationType.SURFACE_TO_AMBIENT, false));
		featureList.add(new NonIsothermalFlowBoundary(mmode.getEnvironment(HTTag), false));
		// The boundary group is added only in 2D or 3D models; other dimensions skip it.
		if(mmode.getSDimMax() == 3 || mmode.getSDimMax() == 2)
			featureList.add(new HeatBoundaryGroup(mmode.getEnvironment(HTTag)));
		featureList.add(new HeatPhysicsFeature(mmode.getEnvironment(HTTag)));
	}
	protected PhysicsFeatureBase createDefaultFeature(ApplEnvironment applenv) {
		// Returns null, so no default feature is created.
		return null;
	}
	protected FieldDerivativeBase createFieldDerivative(ApplEnvironment application){
		return new FlowInitialValues(application){
			@Override
			public void configureSettings(FeatureSettings featureSettings, ApplEnvironment applenv)
					throws FlException {
				super.configureSettings(featureSettings, applenv);
				// Written after super.configureSettings, so 293.15[K] replaces any initial
				// temperature the base set under the same variable name.
				featureSettings.setValue(DependentVariables.variableName(applenv, PhysicalQuantityID.TEMPERATURE, new String[0]), "293.15[K]");
				// Intensity initial values are set only when the environment carries a cd
				// property. Each intensity variable gets an expression formed from the mode's
				// identifierDot prefix followed by bf's name.
				if(applenv.getProp(HeatDB.Res.cd.name()) != null ){
					String[] intensityNames;
					intensityNames = DependentVariables.variableNames(applenv,
							PhysicalQuantityID.RADIATIVEINTENSITY);
					for(int idx = 0; idx < intensityNames.length; idx++){
						featureSettings.setValue(intensityNames[idx], applenv.getModelApplMode().identifierDot() + HeatDB.Var.bf.name());
					}
				}
			}
		};
	}
}
