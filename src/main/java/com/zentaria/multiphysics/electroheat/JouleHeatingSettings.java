/*
 * Adds a default frequency of 1 GHz to the environment resources for the Joule heating setup, and
 * no mode variables.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.maxwell.DefaultFrequency;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;

public class JouleHeatingSettings extends MultiphysicsModeSetup {
  protected void addModeVariables(ArrayList<ResourceBase> resarray, MultiphysicsMode applmode) {
  }

  
  protected void addEnvironmentFeatures(ArrayList<ResourceBase> resarray, ApplEnvironment env) throws FlException {
    // The value is an expression string with its unit in brackets, so another default is written
    // the same way, for example "50[Hz]".
    resarray.add(new DefaultFrequency(env, "1[GHz]"));
  }
}
