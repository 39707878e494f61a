/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.applapi.FeatureInputEvent;

/** The default value of a feature's input of a quantity. */
public class InputDefault implements ChildFeatureNode {
  private final IPhysicalQuantity quantity;
  private final String[][] values;

  public InputDefault(IPhysicalQuantity quantity, String[][] values) {
    this.quantity = quantity;
    this.values = values;
  }

  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    settings.setDefault(quantity.fieldName(), values.length > 0 && values[0].length > 0 ? values[0][0] : "");
  }

  private FeatureInputEvent.Match match;

  /** How the input matches a quantity the model offers; gives the input back. */
  public InputDefault match(FeatureInputEvent.Match match) {
    this.match = match;
    return this;
  }
}
