package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;

import java.util.ArrayList;

/**
 * Only addModeVariables is overridden, and it does nothing. Filtering is whatever
 * MultiphysicsModeSetup provides.
 */
public class NoOpVariableFilter  extends MultiphysicsModeSetup {
	  protected void addModeVariables(ArrayList<ResourceBase> variables, MultiphysicsMode mode) {
	  }
}
