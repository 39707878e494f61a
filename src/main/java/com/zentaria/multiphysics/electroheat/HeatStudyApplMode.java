/*
 * Supplies the factories for the interface named "ih": a feature definition, a mode setup, the
 * HeatResultsCreator for plots, and a study set holding two multiphysics analyses.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.PlotCreator;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.physics.util.MphAnalysisOperationProvider;

public class HeatStudyApplMode extends PhysicsInterfaceBase {
  protected FeatureSetBase createPhysicsDefinition(MultiphysicsMode mpappl) {
    return new InductionHeatingModeDefinition();
  }
  
  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mpappl) {
    return new SolidHeatVariableFilter();
  }
  
  protected PlotCreator createOutputFactory(ApplEnvironment appl) {
    return new HeatResultsCreator();
  }
  
  protected String getModeName() {
    return "ih";
  }
  
  protected IPhysicsStudies createStudies(ApplEnvironment appl) {
    // Each analysis is registered and then given its own study, keyed by its id and containing
    // only that analysis. Analysis a is added before b.
    PhysicsStudiesBase physicsStudiesBase = new PhysicsStudiesBase(appl);
    physicsStudiesBase.addAnalysis(MphAnalysisOperationProvider.MphAnalysisID.a);
    physicsStudiesBase.addStudy(MphAnalysisOperationProvider.MphAnalysisID.a.id(), new AnalysisID[] { MphAnalysisOperationProvider.MphAnalysisID.a });
    physicsStudiesBase.addAnalysis(MphAnalysisOperationProvider.MphAnalysisID.b);
    physicsStudiesBase.addStudy(MphAnalysisOperationProvider.MphAnalysisID.b.id(), new AnalysisID[] { MphAnalysisOperationProvider.MphAnalysisID.b });
    return physicsStudiesBase;
  }
}
