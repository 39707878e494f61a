/*
 * Supplies default values for the battery mode's property variables. These are an out-of-plane
 * thickness for planar 2D geometry, five molar volumes and a transference number, each given as an
 * expression string. addModeVariables adds nothing, so every default comes from
 * addEnvironmentFeatures.
 */
package com.zentaria.multiphysics.battery;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.definitions.DefaultValueVariable;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;

/**
 * Default values for the mode's property variables.
 */
public class BatteryPropertyVariables extends MultiphysicsModeSetup {

	@Override
	protected void addEnvironmentFeatures(final ArrayList<ResourceBase> variables, final ApplEnvironment env) throws FlException {
		// Thickness is added only for 2D geometry that is not axisymmetric. 3D and axisymmetric
		// setups get no thickness default, so variables end up with six entries instead of seven.
		if (env.getNSDims() == 2 && env.getSDimType().isAxi() == false) {
			variables.add(new DefaultValueVariable(BFCDB.Var.Thickness, "1[m]", env, new SDimType[0]));
		}

		// Values are unit-bearing expressions such as 18.3e-6[m^3/mol]; the transference number
		// 0.72 carries no unit.
		variables.add(new DefaultValueVariable(BFCDB.Var.MolarVolumeLead, "18.3e-6[m^3/mol]", env, new SDimType[0]));
		variables.add(new DefaultValueVariable(BFCDB.Var.MolarVolumeLeadDioxide, "24.7e-6[m^3/mol]", env, new SDimType[0]));
		variables.add(new DefaultValueVariable(BFCDB.Var.MolarVolumeLeadSulfate, "48.1e-6[m^3/mol]", env, new SDimType[0]));
		variables.add(new DefaultValueVariable(BFCDB.Var.MolarVolumeAcid, "45e-6[m^3/mol]", env, new SDimType[0]));
		variables.add(new DefaultValueVariable(BFCDB.Var.MolarVolumeWater, "17.5e-6[m^3/mol]", env, new SDimType[0]));
		variables.add(new DefaultValueVariable(BFCDB.Var.TransferenceNumber, "0.72", env, new SDimType[0]));

	}

	@Override
	protected void addModeVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode) {
	}

}
