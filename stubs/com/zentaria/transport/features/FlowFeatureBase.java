/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A feature of the flow or heat interfaces of a coupling. */
public class FlowFeatureBase extends PhysicsFeatureBase {
  public FlowFeatureBase(ApplEnvironment env) {
    super("FlowFeature", "Flow feature", "ff", env);
  }

  public FlowFeatureBase(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }

  /** A boundary feature: it goes on the interface's boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
