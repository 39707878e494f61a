/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** A property input of a feature whose value is a matrix, with a default. */
public class MatrixFeatureProperty extends FeatureProperty {
  private final String[][] defaults;

  public MatrixFeatureProperty(VariableDataBase variable, ResourceDataBase feature, String[][] defaults) {
    super(variable, new ResourceDataBase[] {feature});
    this.defaults = defaults;
  }

  @Override
  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    settings.setDefault(variable.name(), defaults[0][0]);
  }
}
