/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A boundary condition of the host's thermoacoustics interface. */
public class ThermoacousticBC extends PhysicsFeatureBase {
  /** The groups of boundary conditions one such condition overrides. */
  public enum OverrideGroup {
    b, PRIMARY
  }

  protected ThermoacousticBC(String name, String shortName, ApplEnvironment env) {
    super(name, name, shortName, env);
  }

  /** By default every group. */
  public OverrideGroup[] getOverrideGroups() {
    return OverrideGroup.values();
  }
}
