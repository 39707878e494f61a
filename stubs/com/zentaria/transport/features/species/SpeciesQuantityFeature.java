/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** A species feature of a required interface, for one quantity. */
public class SpeciesQuantityFeature extends PhysicsFeatureBase {
  public SpeciesQuantityFeature(ApplEnvironment env, IPhysicalQuantity quantity) {
    super("SpeciesQuantityFeature_" + quantity.fieldName(), quantity.descr(), "sqf", env);
  }
}
