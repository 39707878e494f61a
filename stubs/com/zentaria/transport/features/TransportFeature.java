/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** The host's transport feature. */
public class TransportFeature extends PhysicsFeatureBase {
  public TransportFeature(ApplEnvironment env) {
    super("TransportFeature", "Transport feature", "tf", env);
  }

  /** A transport feature of the given resource. */
  public TransportFeature(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }
}
