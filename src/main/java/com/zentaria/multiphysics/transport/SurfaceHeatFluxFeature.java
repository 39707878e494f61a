/*
 * Builds a heat flux feature from a given resource and dimension passed straight to its base. It
 * attaches a WallRadiation both as an extra feature layer and as an app mode node, with a new
 * instance made on each call.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.heat.HeatFluxFeatureBase;
import com.zentaria.util.exceptions.FlException;

public class SurfaceHeatFluxFeature extends HeatFluxFeatureBase {
	public SurfaceHeatFluxFeature(ApplEnvironment applenv,
			ResourceDataBase rDB, int eDim) {
		super(applenv, rDB, eDim);
	}
	@Override
	public FeatureLayerBase[] getExtraFeatures(PhysicsFeature physicsfeature,
			ApplEnvironment applenv) throws FlException {
		return new FeatureLayerBase[] { new WallRadiation() };
	}
	@Override
	public AppModeNode[] getAppModeNodes(PhysicsFeature physicsfeature,
			ApplEnvironment applenv) throws FlException {
		return new AppModeNode[] { new WallRadiation() };
	}
	
}
