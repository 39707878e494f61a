/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's secondary current distribution feature. */
public class SiecFeature extends PhysicsFeatureBase {
  public SiecFeature(ApplEnvironment env) {
    super("SiecFeature", "Secondary_current_distribution", "siec", env);
  }
}
