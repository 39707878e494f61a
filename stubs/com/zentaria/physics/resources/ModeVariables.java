/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.resources;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResourceBase;

/** The variables of a multiphysics interface as a whole, shown as one resource. */
public class ModeVariables extends ResourceBase {
  public ModeVariables(ApplEnvironment env) {
    super("ModeVariables", "Variables", "var", env);
  }
}
