/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.coupling;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's poroelastic waves boundary feature. */
public class PoroelasticWavesFeature extends PhysicsFeatureBase {
  public PoroelasticWavesFeature(ApplEnvironment env) {
    super("PoroelasticWavesFeature", "PoroelasticWavesFeature", "pwf", env);
  }
}
