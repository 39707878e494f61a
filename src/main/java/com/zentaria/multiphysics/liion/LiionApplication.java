/*
 * Supplies the liion physics interface by overriding PhysicsInterfaceBase's factory hooks, and
 * each hook builds a new object on every call. It combines LiionPhysicsFeatures, the
 * ElectroThermalGeometry mode setup, LiionPhysicsProperties as output factory, the mode name and a
 * studies list. LiionMode.createPhysicsInterface returns a new instance of this class.
 */
package com.zentaria.multiphysics.liion;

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
 * Physics interface implementation for Liion.
 */
public class LiionApplication extends PhysicsInterfaceBase
{

  @Override
  protected PhysicsFeaturesBase createPhysicsDefinition(MultiphysicsMode mode)
  {
    // Ignores mode here and returns a new feature set; the mode reaches it later through
    // addFeatures and getDomainNames.
    return new LiionPhysicsFeatures();
  }

  @Override
  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode)
  {
    // Uses the same electrochemistry2 ElectroThermalGeometry class that SiecApplication returns.
    return new com.zentaria.multiphysics.electrochemistry2.ElectroThermalGeometry();
  }

  @Override
  protected OutputFactory createOutputFactory(com.zentaria.applapi.ApplEnvironment env)
  {
    // LiionPhysicsProperties adds nothing itself, so output comes from
    // SiecPhysicsBase.createResults and the SiecExpressions plot name.
    return new LiionPhysicsProperties();
  }

  @Override
  protected String getModeName()
  {
    return "liion";
  }

  @Override
  protected IPhysicsStudies createStudies(final com.zentaria.applapi.ApplEnvironment env)
  {
    // Each custom study is keyed by a BFCDB.Res entry's name, and the same name string is passed
    // to addStudySteps to link steps to that study.
    PhysicsStudiesBase phstds = new PhysicsStudiesBase(env);

    phstds.addStudy(BFCDB.Res.b.name(), BFCDB.Res.b.descr(), BFCDB.Res.b
        .shortName(), com.zentaria.model.analysis.SpecialAnalysisID.Frequencylinearized.getIcon());
    // Steps are added one call at a time, so this study gets a stationary step first and a
    // frequency-linearized step second.
    phstds.addStudySteps(BFCDB.Res.b.name(), new AnalysisID[] {ComAnalysisID.Stationary});
    phstds.addStudySteps(BFCDB.Res.b.name(), new AnalysisID[] {SpecialAnalysisID.Frequencylinearized});

    phstds.addStudy(BFCDB.Res.c.name(), BFCDB.Res.c.descr(), BFCDB.Res.c
        .shortName(), com.zentaria.model.analysis.SpecialAnalysisID.Frequencylinearized.getIcon());
    // Same pattern with a transient step first; the icon again comes from Frequencylinearized.
    phstds.addStudySteps(BFCDB.Res.c.name(), new AnalysisID[] {ComAnalysisID.Transient});
    phstds.addStudySteps(BFCDB.Res.c.name(), new AnalysisID[] {SpecialAnalysisID.Frequencylinearized});

    // Frequency-domain
    phstds.addStandardStudy(ComAnalysisID.Frequency.id());
    // Holds two custom studies plus the standard Frequency study added by ID.
    return phstds;
  }


}
