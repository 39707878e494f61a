/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.ResourceBase;

/** The combined settings resource of a flow interface coupled to others. */
public class TransportFeatureSetup extends ResourceBase implements FeatureLayerBase, AppModeNode {
  private final boolean coupled;
  private final boolean turbulent;

  public TransportFeatureSetup(ApplEnvironment env, boolean coupled, boolean turbulent) {
    super("TransportFeatureSetup", "Transport settings", "tset", env);
    this.coupled = coupled;
    this.turbulent = turbulent;
  }
}
