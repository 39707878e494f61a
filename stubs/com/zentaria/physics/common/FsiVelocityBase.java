/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.common;

import com.zentaria.applapi.ApplEnvironment;

/** The velocity coupling, under its other package name. */
public class FsiVelocityBase extends com.zentaria.physics.coupling.FsiVelocityBase {
  public FsiVelocityBase(ApplEnvironment env) {
    super(env);
  }
}
