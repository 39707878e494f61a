/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.ResourceDataBase;

/** A physics setting of an interface, as a property of the interface. */
public class PhysicsModeFeature extends ResourceBase {
  public PhysicsModeFeature(MultiphysicsMode mode, ResourceDataBase res) {
    super(res, mode);
  }
}
