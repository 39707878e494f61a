/*
 * Transient form of the acoustic-piezo physics interface, returned by AcousticPiezoApplMode. It
 * uses AcousticSolidMode as the feature definition, the mode name acpztd, and a study list that
 * adds transient studies to the defaults.
 */
package com.zentaria.multiphysics.acoustopiezo;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.InterfaceList;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.physics.util.StudyUtil;

public class AcousticPiezoMode extends BaseAcousticPiezoMode
{
  @Override
  protected InterfaceList createPhysicsDefinition(MultiphysicsMode mode)
  {
    return new AcousticSolidMode();
  }


  @Override
  protected String getModeName()
  {
    return "acpztd";
  }
  
  
  @Override
  protected IPhysicsStudies createStudies(ApplEnvironment env)
  {
    PhysicsStudiesBase st = new PhysicsStudiesBase(env);
    StudyUtil.addDefaultStudies(st);
    // Transient studies are added to the same PhysicsStudiesBase after the defaults, so the list
    // holds both.
    StudyUtil.addTransientStudies(st);
    return st;
  }
  
  
}
