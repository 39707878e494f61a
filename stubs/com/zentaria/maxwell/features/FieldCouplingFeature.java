/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The host's coupling of an electromagnetic field quantity to other interfaces. */
public class FieldCouplingFeature extends PhysicsFeatureBase {
  public FieldCouplingFeature(ApplEnvironment env, IPhysicalQuantity quantity, boolean electricField) {
    super("FieldCoupling_" + quantity.fieldName(), "Field coupling " + quantity.fieldName(), "fc", env);
  }
}
