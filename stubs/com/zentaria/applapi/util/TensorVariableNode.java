/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.VariableDataBase;

/** A child node that declares a tensor parameter and gives it its default components. */
public class TensorVariableNode implements ChildFeatureNode {
  private final VariableDataBase variable;
  private final String[][] defaults;

  public TensorVariableNode(VariableDataBase variable, String[][] defaults) {
    this.variable = variable;
    this.defaults = defaults;
  }

  @Override
  public void defineParams(FeatureSettings settings, ApplEnvironment env) {
    settings.addVariable(variable);
  }

  @Override
  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    String[] values = new String[defaults.length];
    for (int i = 0; i < defaults.length; i++) {
      values[i] = String.join(",", defaults[i]);
    }
    settings.setDefaults(variable.name(), values);
  }
}
