/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.common;

import com.zentaria.applapi.ApplEnvironment;

/** The displacement coupling, under its other package name. */
public class FsiDisplacementBase extends com.zentaria.physics.coupling.FsiDisplacementBase {
  public FsiDisplacementBase(ApplEnvironment env) {
    super(env);
  }
}
