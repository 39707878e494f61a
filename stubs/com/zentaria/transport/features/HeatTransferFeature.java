/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The host's heat transfer feature. */
public class HeatTransferFeature extends PhysicsFeatureBase {
  public HeatTransferFeature(ApplEnvironment env) {
    super("HeatTransfer", "Heat transfer", "ht", env);
  }
}
