/*
 * Reshapes the multiphysics feature list of a mode. addModeVariables takes out every feature named
 * hX, then appends a frame-settings feature with its own defaults and a physics mode feature for
 * aq. filterVariables takes out a fixed set of twelve feature names. Both methods edit the
 * caller's list in place.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.MultiphysicsFeature;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.physics.features.FrameSettingsFeature;
import com.zentaria.physics.features.PhysicsModeFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.transport.util.TransportDB;

import java.util.ArrayList;
import java.util.Iterator;

public class FlowWallFeatureMode extends MultiphysicsModeSetup {
	protected void addModeVariables(ArrayList featureList,
			MultiphysicsMode mmode) {
		// Matches are gathered in a separate list and removed after the loop, because removing
		// from featureList while its iterator is open would break the iteration.
		ArrayList removeList = new ArrayList();
		Iterator it;
		it = featureList.iterator();
		while(it.hasNext()){
			MultiphysicsFeature res;
			res = (MultiphysicsFeature)it.next();
			if(res.featureName().equals(TransportDB.Res.hX.name()))
				removeList.add(res);
		}
		featureList.removeAll(removeList);
		featureList.add(new FrameSettingsFeature(mmode){
			// Frame setup runs first, so the am value of "1" written after it wins over anything
			// setupFrame may have put under the same name.
			public void setDefaults(FeatureSettings featureSettings, ApplEnvironment applenv) {
				applenv.getFrameUtil().setupFrame(featureSettings, applenv);
				featureSettings.setValue(PhysicsDB.Res.am.name(), "1");
			}
		});
		
		featureList.add(new PhysicsModeFeature(mmode, PhysicsDB.Res.aq));
		
	}
	
	protected void filterVariables(ArrayList featureList, MultiphysicsMode mmode) {
		ArrayList removeList = new ArrayList();
		Iterator it = featureList.iterator();
		while(it.hasNext()){
			MultiphysicsFeature res;
			res = (MultiphysicsFeature)it.next();
			// Twelve names are matched: eleven Res entries and one Var entry (iw). A feature that
			// matches any of them is listed once, since each element is visited only once.
			if((res.featureName().equals(TransportDB.Res.hX.name()))||
				(res.featureName().equals(TransportDB.Res.hW.name()))||
				(res.featureName().equals(TransportDB.Res.gc.name()))||
				(res.featureName().equals(TransportDB.Res.gd.name()))||
				(res.featureName().equals(TransportDB.Res.fZ.name()))||
				(res.featureName().equals(TransportDB.Res.ga.name()))||
				(res.featureName().equals(TransportDB.Res.cY.name()))||
				(res.featureName().equals(TransportDB.Res.eb.name()))||
				(res.featureName().equals(TransportDB.Res.fY.name()))||
				(res.featureName().equals(TransportDB.Res.cW.name()))||
				(res.featureName().equals(TransportDB.Res.go.name()))||
				(res.featureName().equals(TransportDB.Var.iw.name()))
				){
				removeList.add(res);
			}
		}
		featureList.removeAll(removeList);
	}
	
}
