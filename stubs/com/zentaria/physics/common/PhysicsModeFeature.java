/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.common;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.ResourceDataBase;

/** The settings resource of a multiphysics interface, under its other package name. */
public class PhysicsModeFeature extends com.zentaria.physics.resources.PhysicsModeFeature {
  public PhysicsModeFeature(ApplEnvironment env, ResourceDataBase res) {
    super(env, res);
  }
}
