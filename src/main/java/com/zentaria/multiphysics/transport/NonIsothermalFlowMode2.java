/*
 * Adjusts the feature list of a non-isothermal flow mode. It removes eight named features, then
 * adds two variable-set features with their own license rules and a 2D value feature for ah. Heat,
 * extended heat, transport, heat-multiphysics and flow mode features follow in that order. The
 * list is edited in place.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsFeature;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.features.VariableSetFeature;
import com.zentaria.applapi.features.VariableValueFeature;
import com.zentaria.applapi.properties.PropertyEntry;
import com.zentaria.applapi.properties.PropertyEntryGroup;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.transport.features.flow.FlowModeFeature;
import com.zentaria.transport.features.flow.FlowPropertyGroup;
import com.zentaria.transport.features.flow.TransportFeatureSetup;
import com.zentaria.transport.features.heat.HeatModeFeature;
import com.zentaria.transport.features.heat.HeatMultiphysicsFeature;
import com.zentaria.transport.features.heat.HeatPropertyGroup;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseType;

import java.util.ArrayList;
import java.util.Iterator;

public class NonIsothermalFlowMode2 extends MultiphysicsModeSetup {
	protected void addModeVariables(ArrayList featureList,
			MultiphysicsMode mmode) {
		// Matches are collected first and removed with removeAll after the loop, so the iterator
		// is never disturbed.
		ArrayList removeList = new ArrayList();
		Iterator it;
		it = featureList.iterator();
		while(it.hasNext()){
			MultiphysicsFeature res;
			res = (MultiphysicsFeature)it.next();
			// cC and ah are among the removed names. Below, a new variable set is built on cC and
			// a new value feature on ah.
			if(res.featureName().equals(HeatDB.Res.by.name()) ||
				res.featureName().equals(HeatDB.Var.ah.name()) ||
				res.featureName().equals(TransportDB.Res.go.name()) ||
				res.featureName().equals(TransportDB.Res.ha.name()) ||
				res.featureName().equals(HeatDB.Res.aq.name()) ||
				res.featureName().equals(HeatDB.Res.A.name()) ||
				res.featureName().equals(HeatDB.Res.cC.name()) ||
				res.featureName().equals(TransportDB.Res.fS.name())
				){
				removeList.add(res);
			}
		}
		featureList.removeAll(removeList);
		// Limited to SDimType.TWOD. Its properties combine a flow group and a heat group, both
		// keyed by gp's name.
		VariableSetFeature tempVSF = new VariableSetFeature(TransportDB.Res.gp,false, mmode, new SDimType[]{SDimType.TWOD}){
			protected PropertyEntry[] createProperties(ApplEnvironment applenv,
					PhysicsProp physicsProp) {
				return new PropertyEntryGroup[]{
						new FlowPropertyGroup(TransportDB.Res.gp.name(), applenv),
						new HeatPropertyGroup(TransportDB.Res.gp.name(), applenv)
				};
			}
		};
		// License key "1" lists both n and h for this set, while the cC set below lists only n.
		tempVSF.setLicense("1", new LicenseType[]{LicenseType.n , LicenseType.h});
		featureList.add(tempVSF);
		// Sets ah to "1" for gp in 2D, with gp as both the single key and the single option and a
		// one-by-one value table {{"1"}}.
		featureList.add(new VariableValueFeature(HeatDB.Var.ah, "1", new String[]{TransportDB.Res.gp.name()}, new String[]{TransportDB.Res.gp.name()}, new String[][]{{"1"}}, mmode, new SDimType[]{SDimType.TWOD}));
		// Unlike the gp set, this one passes an empty dimension array and offers only a flow
		// property group keyed by cC.
		VariableSetFeature cVSF = new VariableSetFeature(HeatDB.Res.cC, false, mmode, new SDimType[]{}){
			protected PropertyEntry[] createProperties(ApplEnvironment applenv,
					PhysicsProp physicsProp) {
				return new PropertyEntryGroup[]{
						new FlowPropertyGroup(HeatDB.Res.cC.name(), applenv)
				};
			}
		};
		cVSF.setLicense("1", new LicenseType[]{LicenseType.n});
		featureList.add(cVSF);
		featureList.add(new HeatModeFeature(mmode));
		featureList.add(new ExtendedHeatFeature(mmode));
		featureList.add(new TransportFeatureSetup(mmode, true, false));
		featureList.add(new HeatMultiphysicsFeature(mmode));
		featureList.add(new FlowModeFeature(mmode, true));
	}
}
