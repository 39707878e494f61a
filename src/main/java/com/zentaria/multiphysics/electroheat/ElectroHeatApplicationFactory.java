/*
 * Physics interface factory with mode name "mh". It wires in a microwave heating feature set, a
 * Joule heating mode setup and a heat result creator, and registers three studies, each keyed by
 * its analysis id.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.physics.util.ModeAnalysisOperationProvider;
import com.zentaria.physics.util.MphAnalysisOperationProvider;

public class ElectroHeatApplicationFactory
extends PhysicsInterfaceBase {
    @Override
    protected FeatureSetBase createPhysicsDefinition(MultiphysicsMode mode) {
        return new MicrowaveHeatingFeatureSet();
    }

    @Override
    protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode) {
        return new JouleHeatingSettings();
    }

    @Override
    protected OutputFactory createOutputFactory(ApplEnvironment env) {
        return new HeatResultsCreator();
    }

    @Override
    protected String getModeName() {
        return "mh";
    }

    @Override
    protected IPhysicsStudies createStudies(ApplEnvironment env) {
        // Each analysis is added before the study that lists it. The first two studies each run
        // one multiphysics analysis. The third runs mode analysis b followed by multiphysics
        // analysis a, reusing a, which is registered first.
        PhysicsStudiesBase physicsStudies = new PhysicsStudiesBase(env);
        physicsStudies.addAnalysis(MphAnalysisOperationProvider.MphAnalysisID.a);
        physicsStudies.addStudy(MphAnalysisOperationProvider.MphAnalysisID.a.id(), new AnalysisID[]{MphAnalysisOperationProvider.MphAnalysisID.a});
        physicsStudies.addAnalysis(MphAnalysisOperationProvider.MphAnalysisID.b);
        physicsStudies.addStudy(MphAnalysisOperationProvider.MphAnalysisID.b.id(), new AnalysisID[]{MphAnalysisOperationProvider.MphAnalysisID.b});
        physicsStudies.addAnalysis(ModeAnalysisOperationProvider.ModeAnalysisID.b);
        physicsStudies.addStudy(ModeAnalysisOperationProvider.ModeAnalysisID.b.id(), new AnalysisID[]{ModeAnalysisOperationProvider.ModeAnalysisID.b, MphAnalysisOperationProvider.MphAnalysisID.a});
        return physicsStudies;
    }
}
