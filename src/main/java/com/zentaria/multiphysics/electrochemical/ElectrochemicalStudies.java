/*
 * Assembles the electrochemical physics interface from ElectrochemicalFeatures as the definition,
 * ElectrolyteVariables as the setup and ElectrochemicalSettings as the output factory, under the
 * mode name "batbe". createStudies registers two custom studies and the standard frequency study.
 * Each custom study is a solve step followed by a Frequencylinearized step.
 */
package com.zentaria.multiphysics.electrochemical;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureProvider;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.analysis.SpecialAnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;

public class ElectrochemicalStudies extends PhysicsInterfaceBase {
    @Override
    protected FeatureProvider createPhysicsDefinition(MultiphysicsMode mode) {
        return new ElectrochemicalFeatures();
    }

    @Override
    protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode) {
        return new ElectrolyteVariables();
    }

    @Override
    protected OutputFactory createOutputFactory(ApplEnvironment appl_context) {
        return new ElectrochemicalSettings();
    }

    @Override
    protected String getModeName() {
        return "batbe";
    }

    @Override
    protected IPhysicsStudies createStudies(ApplEnvironment appl_context) {
        PhysicsStudiesBase physicsStudies = new PhysicsStudiesBase(appl_context);
        // The study is keyed by BFCDB.Res.b's name, and the same key must be used when adding its
        // steps; it shows the Frequencylinearized icon.
        physicsStudies.addStudy(BFCDB.Res.b.name(), BFCDB.Res.b.descr(),
                BFCDB.Res.b.shortName(), SpecialAnalysisID.Frequencylinearized.getIcon());

        // Steps run in the order addStudySteps is called, so the stationary step comes before the
        // linearized frequency step.
        physicsStudies.addStudySteps(BFCDB.Res.b.name(), new AnalysisID[] {ComAnalysisID.Stationary});
        physicsStudies.addStudySteps(BFCDB.Res.b.name(), new AnalysisID[] {SpecialAnalysisID.Frequencylinearized});

        physicsStudies.addStudy(BFCDB.Res.c.name(), BFCDB.Res.c.descr(),
                BFCDB.Res.c.shortName(), SpecialAnalysisID.Frequencylinearized.getIcon());
        // Same layout as the first study, but the first step is transient instead of stationary.
        physicsStudies.addStudySteps(BFCDB.Res.c.name(), new AnalysisID[] {ComAnalysisID.Transient});
        physicsStudies.addStudySteps(BFCDB.Res.c.name(), new AnalysisID[] {SpecialAnalysisID.Frequencylinearized});
        // The plain frequency study is added by analysis id with the standard layout.
        physicsStudies.addStandardStudy(ComAnalysisID.Frequency.id());

        return physicsStudies;
    }

}
