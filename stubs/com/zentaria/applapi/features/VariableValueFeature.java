/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;

/** A value an interface variable takes where a property has given values, in the given space dimensions. */
public class VariableValueFeature extends ResourceBase {
  private final String value;
  private final String[] properties;

  public VariableValueFeature(VariableDataBase variable, String value, String[] properties, String[] names, String[][] values, MultiphysicsMode mode, SDimType[] sdims) {
    super(variable.name(), variable.descr(), variable.name(), mode);
    this.value = value;
    this.properties = properties;
  }

  @Override
  public String toString() {
    return getName() + " = " + value + " on " + String.join(",", properties);
  }
}
