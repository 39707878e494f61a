/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** A species condition of a required interface, for one quantity. */
public class SpeciesQuantityCondition extends PhysicsFeatureBase {
  public SpeciesQuantityCondition(ApplEnvironment env, IPhysicalQuantity quantity) {
    super("SpeciesQuantityCondition_" + quantity.fieldName(), quantity.descr(), "sqc", env);
  }
}
