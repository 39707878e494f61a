/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.features.domain;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's default domain feature of an electrochemistry interface. */
public class DefaultDomainFeature extends PhysicsFeatureBase {
  public DefaultDomainFeature(ApplEnvironment env) {
    super("DefaultDomainFeature", "Domain_default", "domdef", env);
  }
}
