/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A feature of a required interface, named by its resource. */
public class ResourceFeature extends PhysicsFeatureBase {
  public ResourceFeature(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }
}
