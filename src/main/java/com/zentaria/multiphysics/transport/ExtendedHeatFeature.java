/*
 * Adds one feature set to the inherited heat model property and controls the values that setting
 * HeatDB.Res.B may take. createFeatures keeps every inherited feature and appends a
 * FluidHeatVariables named after HeatDB.Res.A. setDefaults picks TransportDB.Res.eC.
 * finalizeSettings offers two fixed choices and a third that is gated.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.applapi.definitions.PropertyFeature;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.PhysicsProp;
import com.zentaria.transport.features.fluid.FluidHeatVariables;
import com.zentaria.transport.features.heat.HeatModelProperty;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.util.license.LicenseCheck;
import com.zentaria.util.license.LicenseType;
import com.zentaria.util.methods.ArrayMethods;

import java.util.Vector;

public class ExtendedHeatFeature extends HeatModelProperty {
	public ExtendedHeatFeature(ApplEnvironment env) {
		super(env);
	}

	@Override
	protected PropertyFeature[] createFeatures(ApplEnvironment env, PhysicsProp prop) {
		Vector features = new Vector();
		PropertyFeature[] inherited;
		// The inherited array is copied first, so its features keep their order ahead of the
		// appended one.
		int i = (inherited = super.createFeatures(env, prop)).length;
		for (int j = 0; j < i; j++) {
			features.add(inherited[j]);
		}
		features.add(new FluidHeatVariables(HeatDB.Res.A.name(), env));
		return (PropertyFeature[]) features.toArray(new PropertyFeature[0]);
	}

	public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
		settings.setDefault(HeatDB.Res.B.name(), TransportDB.Res.eC.name());
	}

	public void finalizeSettings(FeatureSettings paramFeatureSettings, ApplEnvironment paramApplEnvironment) {
		Vector localVector = new Vector();
		localVector.add(HeatDB.Res.cy);
		// These two choices are always offered, and the default set in setDefaults is one of them.
		localVector.add(TransportDB.Res.eC);
		// The third choice needs the tag, a license and the model property switched on
		if ((ArrayMethods.contains(paramApplEnvironment.getModelApplMode().prop().tags(), HeatDB.Res.aB.name()))
				&& (LicenseCheck.hasLicense(new LicenseType[] { LicenseType.HEAT_TRANSFER })) && (paramApplEnvironment.getProp(HeatDB.Res.aB.name()) != null)
				&& (paramApplEnvironment.getModelApplProp(HeatDB.Res.aB.name()).getString(HeatDB.Res.aB.name()).equals("1")))
		{
			// The conditions are checked left to right with short-circuit evaluation, so the
			// property string is read only when the tag and license checks pass.
			localVector.add(HeatDB.Res.e);
		}
		paramFeatureSettings.setAllowedValues(HeatDB.Res.B.name(), (ResourceDataBase[]) localVector.toArray(new ResourceDataBase[0]));
	}
}
