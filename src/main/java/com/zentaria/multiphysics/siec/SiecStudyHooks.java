/*
 * A MultiphysicsModeSetup whose addModeVariables adds no resources, so the list it receives stays
 * unchanged.
 */
package com.zentaria.multiphysics.siec;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class SiecStudyHooks extends MultiphysicsModeSetup
{


  protected void addModeVariables(ArrayList<ResourceBase> resources, MultiphysicsMode mode)
  {
    // No study hooks are added
  }

}
