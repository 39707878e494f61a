/*
 * Adjusts the variable resources of the electromechanics mode. addModeVariables appends the mode
 * variables, the electromechanical coupling feature and a built set of coupling variables.
 * filterVariables removes every resource whose name matches the stress–strain resource or the
 * piezo strain or piezo stress variable.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.definitions.VariableSetFeature;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.physics.resources.ModeVariables;
import com.zentaria.physics.resources.PhysicsModeFeature;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.physics.util.PiezoDB;
import com.zentaria.solid.util.SolidDB;

import java.util.ArrayList;

public class ElectromechanicsVariableFilter extends MultiphysicsModeSetup {

	@Override
	protected void addModeVariables(final ArrayList<ResourceBase> variables, final MultiphysicsMode mode) {
		// Add a few new resources
		variables.add(new ModeVariables(mode));
		variables.add(new PhysicsModeFeature(mode, PhysicsDB.Res.ElectromechanicalCoupling));
		variables.add(new VariableSetFeature(VariableDB.ApiRes.CouplingVariables, false, mode, new SDimType[0]).build());
	}

	/**
	 * Removes the listed solid and piezo variables.
	 */
	@Override
	protected void filterVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode) {
		// Matches are collected first and removed after the loop, because removing from the list
		// inside the for-each loop would throw ConcurrentModificationException.
		ArrayList<ResourceBase> rList = new ArrayList<>();
		for (ResourceBase res : variables) {
			// Names are compared exactly, and every resource with one of the three names is
			// removed, not only the first one found.
			if (res.getName().equals(SolidDB.Res.StressStrain.name())
					|| res.getName().equals(PiezoDB.Var.PiezoStrain.name())
					|| res.getName().equals(PiezoDB.Var.PiezoStress.name())) {
				rList.add(res);
			}
		}
		variables.removeAll(rList);
	}
}
