/*
 * Defines the fsi physics interface by plugging a turbulent-flow definition, FsiModeSetup and flow
 * result plots into PhysicsInterfaceBase. renameFields rebuilds the field map so that displacement
 * and velocity get their own field names. createStudies reads the RANS model from the hX
 * environment property and uses it to decide whether combined initialization studies replace the
 * plain ones. Each factory method returns a new object on every call.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.OutputSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.QuantityField;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.transport.turbulence.HeatTransferChecker;
import com.zentaria.transport.util.TransportAnalysisOperationProvider;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class FsiPhysicsInterface extends PhysicsInterfaceBase {

	protected com.zentaria.applapi.InterfaceSetup createPhysicsDefinition(MultiphysicsMode mode) {
		return new TurbulentFlowModeSetup();
	}

	protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode) {
		return new FsiModeSetup();
	}

	protected OutputSetup createOutputFactory(ApplEnvironment env) {
		return new FlowResultPlots();
	}

	protected String getModeName() {
		return "fsi";
	}

	// Gives the displacement and velocity fields separate names for the solid and the fluid
	protected void renameFields(ApplEnvironment env, Map<String, IApplField> fields) {
		// The loop writes back into fields, so it iterates over this copy. The copy keeps the
		// original key order.
		LinkedHashMap<String,IApplField> copy = new LinkedHashMap<String,IApplField>();
		copy.putAll(fields);
		// Clearing before the loop means fields must be mutable and ends up holding exactly the
		// copied keys, with only the displacement and velocity values swapped for new
		// QuantityField objects.
		fields.clear();

		IPhysicalQuantity displacement = PhysicalQuantityID.DISPLACEMENT;
		IPhysicalQuantity velocity = PhysicalQuantityID.VELOCITY;

		for (Object it = (copy).entrySet().iterator(); ((Iterator<Map>) it).hasNext();) {
			Object entry = (Entry) ((Iterator<Map>) it).next();
			// Keys are matched against the quantities' toString values, so a field stored under
			// any other key passes through unchanged. For example, a displacement key gets the
			// field name u_solid in the spatial frame.
			if (((String) ((Entry) entry).getKey()).equals(displacement.toString()))
				fields.put(displacement.toString(), new QuantityField(env.getModelApplMode(), "u_solid", displacement.descr(), displacement, FrameType.spatial));
			else if (((String) ((Entry) entry).getKey()).equals(velocity.toString()))
				fields.put(velocity.toString(), new QuantityField(env.getModelApplMode(), "u_fluid", velocity.descr(), velocity, FrameType.spatial));
			else
				fields.put((String) ((Entry) entry).getKey(), (IApplField) ((Entry) entry).getValue());
		}
	}

	@SuppressWarnings("deprecation")
	protected IPhysicsStudies createStudies(ApplEnvironment applEnv) {
		PhysicsStudiesBase studies = new PhysicsStudiesBase(applEnv);
		TurbModelEnum.RANSModel ransModel = TurbModelEnum.RANSModel.NONE;
		// Without the hX property the model stays NONE, and the method returns the base studies
		// with nothing added or excluded.
		if (applEnv.hasProp(TransportDB.Res.hX.name())) {
			ransModel = ((HeatTransferChecker) applEnv.getProp(TransportDB.Res.hX.name())).getRansModel(applEnv);
		}
		switch(ransModel){
		// For both of these models two studies are added, and each runs an initialization step
		// before its transient or stationary step.
		case LOW_REYNOLDS:
		case WALL_RESOLVED:
			studies.addStudy(TransportDB.Res.TRANSIENT_WITH_INITIALIZATION.name(), 
					TransportDB.Res.TRANSIENT_WITH_INITIALIZATION.descr(),
					TransportDB.Res.TRANSIENT_WITH_INITIALIZATION.shortName(),
					TransportAnalysisOperationProvider.TransportAnalysisID.TRANSIENT_WITH_INITIALIZATION.getIcon());
				studies.addStudySteps(TransportDB.Res.TRANSIENT_WITH_INITIALIZATION.name(), new AnalysisID[] { TransportAnalysisOperationProvider.TransportAnalysisID.INITIALIZATION });
				studies.addStudySteps(TransportDB.Res.TRANSIENT_WITH_INITIALIZATION.name(), new AnalysisID[] { ComAnalysisID.Transient });

				studies.addStudy(TransportDB.Res.STATIONARY_WITH_INITIALIZATION.name(),
						TransportDB.Res.STATIONARY_WITH_INITIALIZATION.descr(),
						TransportDB.Res.STATIONARY_WITH_INITIALIZATION.shortName(), "stationary_with_initialization.png");
				studies.addStudySteps(TransportDB.Res.STATIONARY_WITH_INITIALIZATION.name(), new AnalysisID[] { TransportAnalysisOperationProvider.TransportAnalysisID.INITIALIZATION });
				studies.addStudySteps(TransportDB.Res.STATIONARY_WITH_INITIALIZATION.name(), new AnalysisID[] { ComAnalysisID.Stationary });

				// The standalone initialization, stationary and transient studies are then
				// excluded, so for these two models only the combined studies built above are
				// offered.
				studies.excludeStudy(TransportAnalysisOperationProvider.TransportAnalysisID.INITIALIZATION.id());
				studies.excludeStudy(ComAnalysisID.Stationary.id());
				studies.excludeStudy(ComAnalysisID.Transient.id());
				break;
		// All other models, including NONE, fall through here and leave studies unchanged.
		default:	
		}
		
		return studies;
	}
}
