/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;

/** A feature group that defines the dependent field of an interface. */
public class FieldFeature extends FeatureGroup {
  public FieldFeature(ResourceDataBase res, MultiphysicsMode mode, PhysicsFeatureBase... parts) {
    super(res, mode, parts);
  }
}
