/*
 * Supplies the factories of the physics interface. The solver helper, mode setup, output factory
 * and mode name come from fixed classes. createStudies builds the preset studies from the RANS
 * model reported by the TurbulenceCoupling stored under the hX environment property.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplModeStudiesBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PostHelper;
import com.zentaria.applapi.SolverHelper;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;
import com.zentaria.transport.util.TransportDB;

/**
 * Interface definition of the non-isothermal flow with its helpers and studies.
 * 
 */
public class TransportModeDefinition extends PhysicsInterfaceBase {
	
	protected SolverHelper createPhysicsDefinition(MultiphysicsMode mode) {
		return new NonIsothermalFlowModes();
	}

	protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode) {
		return new HeatFeatureList();
	}

	protected PostHelper createOutputFactory(ApplEnvironment env) {	
		return new TurbulenceWallResolution(); 
	}
	
	protected String getModeName() {
		return TransportDB.Res.ci.shortName();
	}

	protected IPhysicsStudies createStudies(ApplEnvironment env) {
		ApplModeStudiesBase studies = new ApplModeStudiesBase(env);
		com.zentaria.transport.util.TurbModelEnum.RANSModel model = com.zentaria.transport.util.TurbModelEnum.RANSModel.NONE;		
		// Without the hX property the model stays NONE, so no study is added and an empty
		// ApplModeStudiesBase is returned.
		if (env.hasProp(TransportDB.Res.hX.name()))
			model = ((com.zentaria.transport.coupling.TurbulenceCoupling) env.getProp(TransportDB.Res.hX.name())).getRansModel(env);
		// Only Spalart-Allmaras gets the two preset studies. Each one adds a wall-distance
		// initialization step first and then a transient (hM) or stationary (hx) step.
		if (model == com.zentaria.transport.util.TurbModelEnum.RANSModel.SPALART_ALLMARAS) {
			studies.addStudy(TransportDB.Res.hM.name(), TransportDB.Res.hM.descr(), TransportDB.Res.hM.shortName(), TransportAnalysisOperationProvider.TransportAnalysisID.TRANSIENT_WITH_INITIALIZATION.getIcon());
			studies.addStudySteps(TransportDB.Res.hM.name(), new AnalysisID[] {TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT});
			studies.addStudySteps(TransportDB.Res.hM.name(), new AnalysisID[] {ComAnalysisID.Transient});
			
			studies.addStudy(TransportDB.Res.hx.name(), TransportDB.Res.hx.descr(), TransportDB.Res.hx.shortName(), "stationary_with_initialization.png");
			studies.addStudySteps(TransportDB.Res.hx.name(), new AnalysisID[] {TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT});
			studies.addStudySteps(TransportDB.Res.hx.name(), new AnalysisID[] {ComAnalysisID.Stationary});			
			
			// The three analyses used by those study steps are also registered on the studies
			// object.
			studies.addAnalysis(TransportAnalysisOperationProvider.TransportAnalysisID.WALL_DISTANCE_INIT.id());
			studies.addAnalysis(ComAnalysisID.Stationary.id());
			studies.addAnalysis(ComAnalysisID.Transient.id());
		}
		return studies;		
	}
	

}
