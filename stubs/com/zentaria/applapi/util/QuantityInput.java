/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.applapi.FeatureInputEvent;

/** A node that declares the input a feature takes for one quantity, with its default values. */
public class QuantityInput implements ChildFeatureNode {
  private final IPhysicalQuantity quantity;
  private final String[][] defaults;

  public QuantityInput(IPhysicalQuantity quantity, String[][] defaults) {
    this.quantity = quantity;
    this.defaults = defaults;
  }

  public IPhysicalQuantity getQuantity() {
    return quantity;
  }

  /** The name of the input: the quantity's field name. */
  public String getName() {
    return quantity.fieldName();
  }

  private FeatureInputEvent.Match match;

  /** How the input matches a quantity the model offers. */
  public void setMatch(FeatureInputEvent.Match match) {
    this.match = match;
  }
}
