/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;

/** The solid mechanics interface, as its definition. */
public class SolidMechanicsInterface {
  private final ApplEnvironment env;

  public SolidMechanicsInterface(ApplEnvironment env) {
    this.env = env;
  }

  /** The short name its nodes take. */
  public String getShortName() {
    return "solid";
  }
}
