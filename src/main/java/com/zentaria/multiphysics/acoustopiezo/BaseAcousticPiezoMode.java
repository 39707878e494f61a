/*
 * Physics interface for the frequency-domain acoustic-piezo mode, created by BaseAcousticMode. It
 * wires PiezoAcousticMode in as the feature definition, AcousticPiezoFilter as the variable setup,
 * AcousticPiezoResults for the default plots, the mode name acpz and the default studies.
 * AcousticPiezoMode overrides the definition, name and studies but keeps this filter and these
 * results.
 */
package com.zentaria.multiphysics.acoustopiezo;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.InterfaceList;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.ResultsProvider;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.physics.util.StudyUtil;

public class BaseAcousticPiezoMode extends PhysicsInterfaceBase
{
  protected InterfaceList createPhysicsDefinition(MultiphysicsMode mode)
  {
    return new PiezoAcousticMode();
  }
  
  
  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode)
  {
    return new AcousticPiezoFilter();
  }
  
  
  protected ResultsProvider createOutputFactory(ApplEnvironment envAppl)
  {
    return new AcousticPiezoResults();
  }
  
  
  protected String getModeName()
  {
    return "acpz";
  }
  
  
  protected IPhysicsStudies createStudies(ApplEnvironment env)
  {
    PhysicsStudiesBase st = new PhysicsStudiesBase(env);
    StudyUtil.addDefaultStudies(st);
    return st;
  }
}
