/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;

/**
 * A feature defined by the features it is made of, such as a boundary condition with its
 * subfeatures. It goes by the names of the resources it combines.
 */
public class FeatureDefinitionBase extends MultiphysicsFeatureBase {
  /** The resources the feature combines, by name. */
  protected String[] resourceNames;

  public FeatureDefinitionBase(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase... features) {
    super(res, mode, features);
    resourceNames = new String[features.length];
    for (int i = 0; i < features.length; i++) {
      resourceNames[i] = features[i].getName();
    }
  }
}
