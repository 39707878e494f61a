/*
 * Declares a plain feature group that PhysicalQuantityMode and ConvectiveFluxMode create as their
 * child, taking its resource and self features from the caller. It needs no licenses, contributes
 * no plot groups and does nothing on entity events.
 */
package com.zentaria.multiphysics.masstransport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.FeatureGroup;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.plots.PlotGroup;
import com.zentaria.model.internal.events.ModelEntityEvent;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.MassTransportDB;
import com.zentaria.util.license.LicenseType;

public class TransportSubMode extends FeatureGroup {

	public TransportSubMode(MassTransportDB.Res res, MultiphysicsMode d, IPhysicalQuantity q, PhysicsFeatureBase... selfFeatures) {
		// Only the resource, mode and self features are passed to the base group.
		super(res, d, selfFeatures);
	}

	public LicenseType[] licenseRequirements() {
		return new LicenseType[0];
	}

	protected PlotGroup[] getPlotGroups(ApplEnvironment appEnv, PhysicsFeature feature) {
		return new PlotGroup[0];
	}

	/**
	 * Entity events are received here but cause no action.
	 */
	protected void onEntityEvent(ModelEntityEvent evt, PhysicsFeature feature, ApplEnvironment appEnv) {
	}
}
