/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A condition of a required interface, named by its resource. */
public class ResourceCondition extends PhysicsFeatureBase {
  public ResourceCondition(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }
}
