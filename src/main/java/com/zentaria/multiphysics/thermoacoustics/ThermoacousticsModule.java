/*
 * Registers thermoacoustics as a physics interface. Factory methods supply its interface
 * definition, feature setup, output variables, the mode name "ta" and its studies. Each factory
 * call builds a new object.
 */
package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.applapi.PhysicsInterfaceBase;
import com.zentaria.applapi.MultiphysicsInterfaceDef;
import com.zentaria.applapi.QuantityDef;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.IPhysicsStudies;
import com.zentaria.physics.util.PhysicsStudiesUtil;

public class ThermoacousticsModule
  extends PhysicsInterfaceBase
{
  protected MultiphysicsInterfaceDef createPhysicsDefinition(MultiphysicsMode mode)
  {
    return new ThermoacousticsInterface();
  }
  
  protected MultiphysicsModeSetup createModeSetup(MultiphysicsMode mode)
  {
    return new ThermoacousticFeatures();
  }
  
  protected QuantityDef createOutputFactory(ApplEnvironment env)
  {
    return new ThermoacousticVariables();
  }
  
  protected String getModeName()
  {
    return "ta";
  }
  
  protected IPhysicsStudies createStudies(ApplEnvironment env)
  {
    // Starts from an empty base study set bound to env, then adds the standard physics studies to
    // it.
    PhysicsStudiesBase studies = new PhysicsStudiesBase(env);
    PhysicsStudiesUtil.addStudies(studies);
    return studies;
  }
}
