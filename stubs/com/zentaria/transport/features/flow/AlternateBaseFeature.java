/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;

/** The fluid properties feature of a coupling that names its own resource. */
public class AlternateBaseFeature extends TransportBaseFeature {
  public AlternateBaseFeature(ApplEnvironment env) {
    super(env);
  }
}
