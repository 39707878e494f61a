/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.a;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** A Maxwell feature of one field quantity, under its short host name; named after the quantity. */
public class d extends PhysicsFeatureBase {
  public d(ApplEnvironment env, IPhysicalQuantity quantity, boolean flag) {
    super(quantity.name(), quantity.descr(), quantity.fieldName(), env);
  }
}
