/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.acoustic.conditions;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's acoustic flow condition. */
public class FlowCondition extends PhysicsFeatureBase {
  public FlowCondition(ApplEnvironment env) {
    super("FlowCondition", "FlowCondition", "fc", env);
  }
}
