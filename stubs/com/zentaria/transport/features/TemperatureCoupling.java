/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's coupling that gives the temperature to other interfaces. */
public class TemperatureCoupling extends PhysicsFeatureBase {
  public TemperatureCoupling(ApplEnvironment env) {
    super("TemperatureCoupling", "Temperature coupling", "tc", env);
  }
}
