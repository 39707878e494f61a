/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.base;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A host base for features of an interface. */
public class SolidFeatureBase extends PhysicsFeatureBase {
  public SolidFeatureBase(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }
}
