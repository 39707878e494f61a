/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** The flow interface's study feature of a coupling: it shows the equations of the flow for a study step. */
public class FlowStudyFeature extends PhysicsFeatureBase {
  public FlowStudyFeature(ApplEnvironment env, ResourceDataBase res) {
    super(res, env);
  }
}
