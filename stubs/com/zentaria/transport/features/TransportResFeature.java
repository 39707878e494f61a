/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** The host's transport feature for a resource entry. */
public class TransportResFeature extends PhysicsFeatureBase {
  public TransportResFeature(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }
}
