/*
 * Supplies the siec physics interface by overriding PhysicsInterfaceBase's factory hooks, each
 * returning a new object. It combines SiecPhysicsFeatures, the ElectroThermalGeometry mode setup,
 * SiecExpressions as output factory, the mode name and a studies list.
 * SiecMode.createPhysicsInterface returns a new instance, and the studies match
 * LiionApplication's.
 */
package com.zentaria.multiphysics.siec;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.PhysicsFeaturesBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.analysis.SpecialAnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;

/**
 * Physics interface implementation for Siec.
 */
public class SiecApplication extends PhysicsInterfaceBase
{

  @Override
  protected PhysicsFeaturesBase createPhysicsDefinition(MultiphysicsMode mode)
  {
    // A new SiecPhysicsFeatures per call; its getDomainNames only answers queries and does not
    // change the model.
    return new SiecPhysicsFeatures();
  }

  @Override
  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode)
  {
    return new com.zentaria.multiphysics.electrochemistry2.ElectroThermalGeometry();
  }

  @Override
  protected OutputFactory createOutputFactory(com.zentaria.applapi.ApplEnvironment env)
  {
    // Uses SiecExpressions directly, whose getPlotName qualifies the bu variable, rather than the
    // SiecPhysicsBase subclass LiionApplication returns.
    return new SiecExpressions();
  }

  @Override
  protected String getModeName()
  {
    // Mode name string, distinct from LiionApplication's "liion".
    return "siec";
  }

  @Override
  protected IPhysicsStudies createStudies(final com.zentaria.applapi.ApplEnvironment env)
  {
    PhysicsStudiesBase phstds = new PhysicsStudiesBase(env);

    // Study keyed by Res.b's name; the following calls add a stationary step, then a
    // frequency-linearized step, in call order.
    phstds.addStudy(BFCDB.Res.b.name(), BFCDB.Res.b.descr(), BFCDB.Res.b
        .shortName(), com.zentaria.model.analysis.SpecialAnalysisID.Frequencylinearized.getIcon());
    phstds.addStudySteps(BFCDB.Res.b.name(), new AnalysisID[] {ComAnalysisID.Stationary});
    phstds.addStudySteps(BFCDB.Res.b.name(), new AnalysisID[] {SpecialAnalysisID.Frequencylinearized});

    phstds.addStudy(BFCDB.Res.c.name(), BFCDB.Res.c.descr(), BFCDB.Res.c
        .shortName(), com.zentaria.model.analysis.SpecialAnalysisID.Frequencylinearized.getIcon());
    // Second study, keyed by Res.c: a transient step, then a frequency-linearized step.
    phstds.addStudySteps(BFCDB.Res.c.name(), new AnalysisID[] {ComAnalysisID.Transient});
    phstds.addStudySteps(BFCDB.Res.c.name(), new AnalysisID[] {SpecialAnalysisID.Frequencylinearized});

    // Frequency-domain
    phstds.addStandardStudy(ComAnalysisID.Frequency.id());
    // Holds the two custom studies plus the standard Frequency study added by ID.
    return phstds;
  }


}
