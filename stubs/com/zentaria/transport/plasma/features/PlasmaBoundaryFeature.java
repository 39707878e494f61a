/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.plasma.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A boundary feature of a plasma interface, named by its resource. */
public class PlasmaBoundaryFeature extends PhysicsFeatureBase {
  public PlasmaBoundaryFeature(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }
}
