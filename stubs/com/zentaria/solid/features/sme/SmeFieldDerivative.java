/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The solid mechanics field derivatives: one for each quantity it accepts. */
public class SmeFieldDerivative extends FieldDerivativeBase {
  public SmeFieldDerivative(ApplEnvironment env) {
    super(env);
  }

  public boolean acceptsQuantity(IPhysicalQuantity quantity) {
    return true;
  }
}
