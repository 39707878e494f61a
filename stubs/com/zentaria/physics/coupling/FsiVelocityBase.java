/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.coupling;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A host feature that couples a velocity to a structure. */
public class FsiVelocityBase extends PhysicsFeatureBase {
  /** The fields this coupling overwrites. */
  protected String[] overwrittenFields = new String[0];

  public FsiVelocityBase(ApplEnvironment env) {
    super("FsiVelocityBase", "Velocity coupling", "vcp", env);
  }
}
