/*
 * Adjusts the resource list of a combined mode. addModeVariables appends the physics-mode settings
 * and a built variable set. filterVariables drops the separate solid and flow mode settings and
 * the Q variable, then appends a transport feature setup in their place.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.applapi.variables.VariableDB;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.physics.util.PhysicsDB;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.features.flow.TransportFeatureSetup;
import com.zentaria.transport.util.TransportDB;

import java.util.ArrayList;

public class FsiModeSetup extends MultiphysicsModeSetup {
	protected void addModeVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode) {
		variables.add(new com.zentaria.physics.common.PhysicsModeFeature(mode, PhysicsDB.Res.PHYSICS_MODE_SETTINGS));
		variables.add(new com.zentaria.applapi.varsets.VariableSetFeature(VariableDB.ApiRes.VARIABLES, false, mode, new SDimType[0]).build());
	}

	protected void filterVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode) {
		// Matches are gathered first and removed after the loop, because removing from variables
		// inside the for-each would make its iterator throw ConcurrentModificationException.
		ArrayList<ResourceBase> toRemove = new ArrayList<ResourceBase>();
		for (ResourceBase resource : variables) {
			if ((!resource.getId().equals(SolidDB.Res.SOLID_MODE_SETTINGS.name())) && (!resource.getId().equals(TransportDB.Res.FLOW_MODE_SETTINGS.name())) && (!resource.getId().equals(SolidDB.Var.Q.name())))
				continue;
			toRemove.add(resource);
		}
		variables.removeAll(toRemove);
		variables.add(new TransportFeatureSetup(mode, true, false));
	}
}
