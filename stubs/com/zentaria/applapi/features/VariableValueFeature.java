/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;

/** A value an interface variable takes where a property has given values, in the given space dimensions, under another of its host names. */
public class VariableValueFeature extends ResourceSetting {
  public VariableValueFeature(VariableDataBase variable, String value, String[] properties, String[] names, String[][] values, MultiphysicsMode mode, SDimType[] sdims) {
    super(variable, value, properties, names, values, mode, sdims);
  }
}
