/*
 * Wires the Joule heating interface, named "jh", to its feature set, setup filter and results
 * creator, and registers two studies. Each study added in createStudies gets a single study step
 * of the same analysis id: one frequency-stationary and one frequency-transient.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSetBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.PostProcessingProvider;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.physics.util.MphAnalysisOperationProvider;

public class JouleHeatingDefinition
  extends PhysicsInterfaceBase
{
  protected FeatureSetBase createPhysicsDefinition(MultiphysicsMode space)
  {
    return new JouleHeatingFeatureSet();
  }

  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode space)
  {
    return new SolidHeatVariableFilter();
  }

  protected PostProcessingProvider createOutputFactory(ApplEnvironment env)
  {
    return new HeatResultsCreator();
  }

  protected String getModeName()
  {
    return "jh";
  }

  protected IPhysicsStudies createStudies(ApplEnvironment env)
  {
    PhysicsStudiesBase ps = new PhysicsStudiesBase(env);
    // addStudy comes first, then addStudySteps keys the steps by the study's id string. The id
    // passed must therefore match the study that was just added.
    ps.addStudy(MphAnalysisOperationProvider.MphAnalysisID.FREQUENCY_STATIONARY);
    ps.addStudySteps(MphAnalysisOperationProvider.MphAnalysisID.FREQUENCY_STATIONARY.id(), new AnalysisID[] { MphAnalysisOperationProvider.MphAnalysisID.FREQUENCY_STATIONARY });

    ps.addStudy(MphAnalysisOperationProvider.MphAnalysisID.FREQUENCY_TRANSIENT);
    ps.addStudySteps(MphAnalysisOperationProvider.MphAnalysisID.FREQUENCY_TRANSIENT.id(), new AnalysisID[] { MphAnalysisOperationProvider.MphAnalysisID.FREQUENCY_TRANSIENT });

    return ps;
  }
}
