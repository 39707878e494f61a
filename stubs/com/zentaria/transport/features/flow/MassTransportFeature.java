/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The feature of a flow interface that transports its mass (its moving interface). */
public class MassTransportFeature extends PhysicsFeatureBase {
  public MassTransportFeature(ApplEnvironment env) {
    super("MassTransport", "Mass transport", "mt", env);
  }
}
