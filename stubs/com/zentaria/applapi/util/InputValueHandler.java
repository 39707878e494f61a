/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.FeatureInputEvent;
import com.zentaria.model.applapi.VariableDataBase;

/** Declares a model input of a feature with its default value, and how the input is matched. */
public class InputValueHandler implements ChildFeatureNode {
  private final VariableDataBase variable;
  private final String[][] defaultValue;
  private FeatureInputEvent.Match match;

  public InputValueHandler(VariableDataBase variable, String[][] defaultValue) {
    this.variable = variable;
    this.defaultValue = defaultValue;
  }

  public void setMatch(FeatureInputEvent.Match match) {
    this.match = match;
  }

  @Override
  public void defineParams(FeatureSettings settings, ApplEnvironment env) {
    settings.addParam(variable.name(), variable.spec() == null ? new com.zentaria.model.param.ParamSpec() : variable.spec()).setDefault(defaultValue);
  }
}
