/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

import java.util.ArrayList;
import java.util.List;

/** The settings node of the model inputs (physical quantities) a feature may take. */
public class PhysicalQuantityHandler implements ChildFeatureNode {
  private final List<IPhysicalQuantity> disabled = new ArrayList<IPhysicalQuantity>();

  /** Offers a quantity as an input of the feature, or not. */
  public void setQuantityEnabled(IPhysicalQuantity quantity, boolean enabled) {
    if (enabled) {
      disabled.remove(quantity);
    } else if (!disabled.contains(quantity)) {
      disabled.add(quantity);
    }
  }
}
