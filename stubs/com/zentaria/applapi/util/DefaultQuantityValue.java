/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

import java.util.ArrayList;
import java.util.List;

/** The default value of a feature's parameter for a quantity, set under the quantity's field name. */
public class DefaultQuantityValue implements ChildFeatureNode {
  private final IPhysicalQuantity quantity;
  private final String[][] value;

  public DefaultQuantityValue(IPhysicalQuantity quantity, String[][] value) {
    this.quantity = quantity;
    this.value = value;
  }

  @Override
  public void setDefaults(FeatureSettings settings, ApplEnvironment env) {
    settings.setDefault(quantity.fieldName(), text(value));
  }

  /** One entry as itself; a matrix as {{a,b},{c,d}}. */
  private static String text(String[][] value) {
    if (value.length == 1 && value[0].length == 1) {
      return value[0][0];
    }
    List<String> rows = new ArrayList<String>();
    for (String[] row : value) {
      rows.add("{" + String.join(",", row) + "}");
    }
    return "{" + String.join(",", rows) + "}";
  }
}
