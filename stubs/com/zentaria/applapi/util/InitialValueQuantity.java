/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** A quantity entry whose value starts at the given default. */
public class InitialValueQuantity extends PhysicalQuantityEntry {
  private final String[][] defaults;

  public InitialValueQuantity(VariableDataBase variable, ResourceDataBase feature, String[][] defaults) {
    super(variable);
    this.defaults = defaults;
  }

  @Override
  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    settings.setDefault(variable.name(), defaults[0][0]);
  }
}
