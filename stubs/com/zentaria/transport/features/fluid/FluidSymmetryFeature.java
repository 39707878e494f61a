/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow interface's symmetry. */
public class FluidSymmetryFeature extends PhysicsFeatureBase {
  public FluidSymmetryFeature(ApplEnvironment env) {
    super("FluidSymmetry", "The flow interface's symmetry", "sym", env);
  }
}
