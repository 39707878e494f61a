/*
 * Adds one ThermoacousticResource, built from the environment, to the environment resources, and
 * no mode variables.
 */
package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.MultiphysicsModeSetup;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.solid.features.thermoacoustics.ThermoacousticResource;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;

public class ThermoacousticFeatures extends MultiphysicsModeSetup {
  protected void addModeVariables(ArrayList<ResourceBase> resources, MultiphysicsMode applmode) {
  }

  protected void addEnvironmentFeatures(ArrayList<ResourceBase> resources, ApplEnvironment appenv) throws FlException {
    // A new instance is created on each call, so every invocation appends another resource.
    resources.add(new ThermoacousticResource(appenv));
  }
}
