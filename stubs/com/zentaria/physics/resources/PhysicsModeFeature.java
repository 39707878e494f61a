/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.resources;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A settings resource of a multiphysics interface, of the given kind. */
public class PhysicsModeFeature extends ResourceBase {
  public PhysicsModeFeature(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }
}
