/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;

/** A host base for features of an interface. */
public class ApplFeatureBase extends PhysicsFeatureBase {
  public ApplFeatureBase(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }
}
