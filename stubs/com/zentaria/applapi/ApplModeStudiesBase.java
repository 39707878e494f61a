/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The studies of an interface, as the host's other studies base names them. */
public class ApplModeStudiesBase extends PhysicsStudiesBase {
  public ApplModeStudiesBase(ApplEnvironment env) {
    super(env);
  }
}
