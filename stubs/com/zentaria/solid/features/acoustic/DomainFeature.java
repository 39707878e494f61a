/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.acoustic;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's acoustic domain feature. */
public class DomainFeature extends PhysicsFeatureBase {
  public DomainFeature(ApplEnvironment env) {
    super("DomainFeature", "DomainFeature", "df", env);
  }
}
