/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import java.util.ArrayList;

/** Adjusts the resources (variables, settings) of an interface and of its environments. */
public abstract class MultiphysicsModeSetup implements ModeSettings, PhysicsSettings {
  /** Removes or rewrites entries. */
  protected void filterVariables(ArrayList<ResourceBase> resources, MultiphysicsMode mode) {
  }

  /** Adds entries. */
  protected void addModeVariables(ArrayList<ResourceBase> resources, MultiphysicsMode mode) {
  }

  protected void addEnvironmentFeatures(ArrayList<ResourceBase> resources, ApplEnvironment env) {
  }
}
