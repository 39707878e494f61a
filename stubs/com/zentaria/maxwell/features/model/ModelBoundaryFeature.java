/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features.model;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A material model feature of an electric model. */
public class ModelBoundaryFeature extends PhysicsFeatureBase {
  public ModelBoundaryFeature(ApplEnvironment env) {
    super("ModelBoundaryFeature", "Charge conservation on boundaries", "ccnb", env);
  }
}
