/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The model input variable of a quantity (temperature, pressure, ...): named by its field. */
public class TemperatureVarData implements VariableDataBase {
  private final IPhysicalQuantity quantity;

  public TemperatureVarData(IPhysicalQuantity quantity) {
    this.quantity = quantity;
  }

  public String name() {
    return quantity.fieldName();
  }
}
