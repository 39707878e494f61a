/*
 * Assembles the lead battery mode: each factory override returns a fresh object for the domain
 * settings, the default-value setup or the output rules, and getModeName gives the fixed name
 * "leadbat". createStudies builds the study list. It holds two two-step studies that each end in a
 * linearized frequency step, plus a study for the plain frequency analysis.
 */
package com.zentaria.multiphysics.battery;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.DomainSettings;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsRules;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.analysis.SpecialAnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;

public class BatteryInterface extends PhysicsInterfaceBase {

	@Override
	protected DomainSettings createPhysicsDefinition(final MultiphysicsMode mode) {
		return new ElectrodeDomainSetup();
	}

	@Override
	protected MultiphysicsModeSetup createModeSetup(final MultiphysicsMode mode) {
		return new BatteryPropertyVariables();
	}

	@Override
	protected PhysicsRules createOutputFactory(final ApplEnvironment env) {
		return new BatteryModeBase();
	}

	@Override
	protected String getModeName() {
		return "leadbat";
	}

	@Override
	protected IPhysicsStudies createStudies(final ApplEnvironment env) {

		PhysicsStudiesBase study = new PhysicsStudiesBase(env);

		// Each study is first registered under its resource name, and its steps are then added
		// under that same name. Here the stationary step is added first, then the linearized
		// frequency step, in two separate calls. Both studies use the icon of the linearized
		// frequency analysis.
		study.addStudy(BFCDB.Res.StationaryFrequencyStudy.name(), BFCDB.Res.StationaryFrequencyStudy.descr(), BFCDB.Res.StationaryFrequencyStudy.shortName(), SpecialAnalysisID.Frequencylinearized.getIcon());
		study.addStudySteps(BFCDB.Res.StationaryFrequencyStudy.name(), new AnalysisID [] { ComAnalysisID.Stationary });
		study.addStudySteps(BFCDB.Res.StationaryFrequencyStudy.name(), new AnalysisID [] { SpecialAnalysisID.Frequencylinearized });

		// This is the same pattern as above, but a transient step comes before the linearized
		// frequency step.
		study.addStudy(BFCDB.Res.TransientFrequencyStudy.name(), BFCDB.Res.TransientFrequencyStudy.descr(), BFCDB.Res.TransientFrequencyStudy.shortName(), SpecialAnalysisID.Frequencylinearized.getIcon());
		study.addStudySteps(BFCDB.Res.TransientFrequencyStudy.name(), new AnalysisID [] { ComAnalysisID.Transient });
		study.addStudySteps(BFCDB.Res.TransientFrequencyStudy.name(), new AnalysisID [] { SpecialAnalysisID.Frequencylinearized });

		// This one is added only by analysis id, with no name, description or icon, unlike the two
		// studies above.
		study.addAnalysisStudy(ComAnalysisID.Frequency.id());
		return study;
	}
}
