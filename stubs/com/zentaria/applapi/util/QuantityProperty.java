/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** A node that declares a material property of a feature for one quantity. */
public class QuantityProperty implements ChildFeatureNode {
  private final IPhysicalQuantity quantity;
  private final ResourceDataBase res;

  public QuantityProperty(IPhysicalQuantity quantity, ResourceDataBase res) {
    this.quantity = quantity;
    this.res = res;
  }

  public IPhysicalQuantity getQuantity() {
    return quantity;
  }
}
