/*
 * Assembles the electromechanics mode: a feature set, a variable filter that also adds resources,
 * displacement output rules and the mode name "emi". createStudies chooses the studies by license.
 * With a Structural license it registers a prestressed eigenfrequency study and a prestressed
 * frequency study, each with its steps given in one call. Without that license it registers only
 * the prestressed frequency study, with its stationary and linearized frequency steps added in two
 * separate calls.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsRules;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.analysis.SpecialAnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.util.license.LicenseCheck;
import com.zentaria.util.license.LicenseType;

public class ElectromechanicsInterface extends PhysicsInterfaceBase {

	@Override
	protected FeatureSetBase createPhysicsDefinition(final MultiphysicsMode mode) {
		return new ElectromechanicsFeatures();
	}

	@Override
	protected MultiphysicsModeSetup createModeSetup(final MultiphysicsMode mode) {
		return new ElectromechanicsVariableFilter();
	}

	@Override
	protected PhysicsRules createOutputFactory(final ApplEnvironment env) {
		return new DisplacementResultMode();
	}

	@Override
	protected String getModeName() {
		return "emi";
	}

	@Override
	protected IPhysicsStudies createStudies(final ApplEnvironment env) {

		PhysicsStudiesBase study = new PhysicsStudiesBase(env);

		// The license is checked every time createStudies runs, so the set of studies returned
		// follows the license held at that moment.
		if (LicenseCheck.hasLicense(new LicenseType[] { LicenseType.Structural })) {
			// Eigenfrequency
			study.addStudy(SolidDB.Res.PrestressedEigenfrequencyStudy.name(), SolidDB.Res.PrestressedEigenfrequencyStudy.descr(), SolidDB.Res.PrestressedEigenfrequencyStudy.shortName(), "study_eigenfrequency.png");
			// The stationary step is listed before the eigenfrequency step in a single array, so
			// the eigenfrequency step follows the prestressing solve.
			study.addStudySteps(SolidDB.Res.PrestressedEigenfrequencyStudy.name(), new AnalysisID [] { ComAnalysisID.Stationary, ComAnalysisID.Eigenfrequency });

			// Frequency Response
			study.addStudy(SolidDB.Res.PrestressedFrequencyStudy.name(), SolidDB.Res.PrestressedFrequencyStudy.descr(), SolidDB.Res.PrestressedFrequencyStudy.shortName(), "study_frequency-stationary.png");
			study.addStudySteps(SolidDB.Res.PrestressedFrequencyStudy.name(), new AnalysisID [] { ComAnalysisID.Stationary, SpecialAnalysisID.Frequencylinearized });
		} else {

		// This branch uses the same name, description and icon as the licensed frequency study,
		// but adds the steps one call at a time, and no eigenfrequency study is offered.
		study.addStudy(SolidDB.Res.PrestressedFrequencyStudy.name(), SolidDB.Res.PrestressedFrequencyStudy.descr(), SolidDB.Res.PrestressedFrequencyStudy.shortName(), "study_frequency-stationary.png");
		study.addStudySteps(SolidDB.Res.PrestressedFrequencyStudy.name(), new AnalysisID [] { ComAnalysisID.Stationary });
		study.addStudySteps(SolidDB.Res.PrestressedFrequencyStudy.name(), new AnalysisID [] { SpecialAnalysisID.Frequencylinearized });
		}

		return study;
	}

}
