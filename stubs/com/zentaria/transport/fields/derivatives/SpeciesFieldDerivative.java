/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.fields.derivatives;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The derived quantities of a species quantity's fields. */
public class SpeciesFieldDerivative extends FieldDerivativeBase {
  private final IPhysicalQuantity quantity;

  public SpeciesFieldDerivative(ApplEnvironment env, IPhysicalQuantity quantity) {
    super(env);
    this.quantity = quantity;
  }

  @Override
  public String[] getFieldNames() {
    return new String[] {quantity.fieldName()};
  }
}
