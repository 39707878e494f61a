/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A feature of the flow interface on a resource. */
public class FlowFeatureBase extends PhysicsFeatureBase {
  public FlowFeatureBase(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }
}
