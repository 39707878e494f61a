/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.ResourceDataBase;

/** The host's base of features that contribute to a heat interface. */
public class HeatContributionBase extends TransportFeatureBase {
  public HeatContributionBase(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }
}
