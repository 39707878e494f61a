/*
 * Groups boundary features for heat transfer. createFeatures builds four features: a constraint, a
 * heat feature, a boundary feature and a surface heat flux. Their resources depend on whether the
 * maximum spatial dimension is 3. Each group adds a BoundaryGroupSubFeature layer, and its
 * model-update and model-assign hooks do nothing.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.features.BoundaryFeatureGroup;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.util.exceptions.FlException;

public class HeatBoundaryGroup extends BoundaryFeatureGroup implements FeatureLayerBase {

	public HeatBoundaryGroup(ApplEnvironment applenv)
			throws FlException {
		super(applenv);
	}
	public FeatureLayerBase[] getExtraFeatures(PhysicsFeature physicsfeature,
			ApplEnvironment applenv) {
		return new FeatureLayerBase[] { new BoundaryGroupSubFeature() };
	}
	public void onModelUpdate(Appl2Model appl2model, ApplEnvironment applenv,
			PhysicsFeature physicsfeature) {
	}
	public void onModelAssign(Appl2Model appl2model, ApplEnvironment applenv,
			PhysicsFeature physicsfeature) {
	}
	public PhysicsFeatureBase[] createFeatures(ApplEnvironment applenv) {
		// In a 3D model the resources are cU, H with dc, and I. Any other dimension uses cV, bH
		// with dd, and bJ. The heat flux feature gets eDim = sdimMax - 2, which is 1 in 3D.
		return new PhysicsFeatureBase[] { new NonIsothermalFlowConstraint(applenv,
				applenv.getSDimMax() == 3 ? HeatDB.Res.cU : HeatDB.Res.cV),
				new NonIsothermalFlowHeatFeature(applenv), new NonIsothermalFlowBoundary2(applenv,
						(applenv.getSDimMax() == 3 ? HeatDB.Res.H : HeatDB.Res.bH),
						(applenv.getSDimMax() == 3 ? HeatDB.Var.dc : HeatDB.Var.dd)),
						new SurfaceHeatFluxFeature(applenv,
								(applenv.getSDimMax() == 3 ? HeatDB.Res.I : HeatDB.Res.bJ),
										applenv.getSDimMax()-2)
		};
	}
	
}
