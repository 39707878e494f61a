/*
 * Rebuilds a resource list by removing every entry named Res.m or Res.an and then appending one
 * VariableFeature for Var.L.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.transport.features.species.VariableFeature;
import com.zentaria.transport.util.MassTransportDB;

import java.util.ArrayList;
import java.util.Vector;

public class FeatureFilterMode extends MultiphysicsModeSetup {

	protected void filterVariables(ArrayList<ResourceBase> resources,
			MultiphysicsMode d) {
		// Matches are gathered first because removing from the list inside its own for-each loop
		// would throw ConcurrentModificationException.
		Vector<ResourceBase> toRemove = new Vector<ResourceBase>();
		for (ResourceBase r : resources) {
			if (r.resourceName().equals(MassTransportDB.Res.m.name())) {
				toRemove.add(r);
			} else if (r.resourceName().equals(MassTransportDB.Res.an.name())) {
				toRemove.add(r);
			}
		}
		resources.removeAll(toRemove);
		// The VariableFeature is appended even when nothing was removed.
		resources.add(new VariableFeature(d, MassTransportDB.Var.L));
	}
}
