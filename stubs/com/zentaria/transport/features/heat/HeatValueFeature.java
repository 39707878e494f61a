/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** A heat transfer value feature of a resource and variable. */
public class HeatValueFeature extends PhysicsFeatureBase {
  public HeatValueFeature(ApplEnvironment env, ResourceDataBase res, VariableDataBase variable, int index) {
    super(res, env);
  }
}
