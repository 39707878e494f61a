/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.features.domain;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's domain feature of an electrochemistry interface. */
public class DomainFeature extends PhysicsFeatureBase {
  public DomainFeature(ApplEnvironment env) {
    super("DomainFeature", "Domain", "dom", env);
  }
}
