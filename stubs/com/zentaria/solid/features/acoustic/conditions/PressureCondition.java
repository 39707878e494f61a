/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.acoustic.conditions;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's acoustic pressure condition. */
public class PressureCondition extends PhysicsFeatureBase {
  public PressureCondition(ApplEnvironment env) {
    super("PressureCondition", "PressureCondition", "pc", env);
  }
}
