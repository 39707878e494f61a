/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.FeatureInputEvent;

/** A model input of a feature: its name, and how it matches a quantity of the model. */
public class ModelInputFeature extends PhysicsFeatureBase {
  private final String inputName;
  private FeatureInputEvent.Match match;

  public ModelInputFeature(String inputName, ApplEnvironment env) {
    super(inputName, inputName, inputName, env);
    this.inputName = inputName;
  }

  public String getInputName() {
    return inputName;
  }

  public void setMatch(FeatureInputEvent.Match match) {
    this.match = match;
  }
}
