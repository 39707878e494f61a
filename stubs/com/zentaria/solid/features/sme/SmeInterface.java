/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;

/** The solid mechanics interface under another of its host names. */
public class SmeInterface extends SolidMechanicsInterface {
  public SmeInterface(ApplEnvironment env) {
    super(env);
  }
}
