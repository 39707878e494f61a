/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.core.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.features.FieldDerivativeBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The derived quantities of the given quantities' fields. */
public class QuantityFieldDerivative extends FieldDerivativeBase {
  private final IPhysicalQuantity[] quantities;

  public QuantityFieldDerivative(ApplEnvironment env, IPhysicalQuantity[] quantities) {
    super(env);
    this.quantities = quantities;
  }

  @Override
  public String[] getFieldNames() {
    String[] names = new String[quantities.length];
    for (int i = 0; i < quantities.length; i++) {
      names[i] = quantities[i].fieldName();
    }
    return names;
  }
}
