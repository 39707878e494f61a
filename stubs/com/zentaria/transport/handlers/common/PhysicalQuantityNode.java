/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.handlers.common;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** Marks the physical quantity a transport feature works on; it defines nothing of its own here. */
public class PhysicalQuantityNode implements FeatureLayerBase, AppModeNode, ChildFeatureNode {
  private final IPhysicalQuantity quantity;

  public PhysicalQuantityNode(IPhysicalQuantity quantity) {
    this.quantity = quantity;
  }

  public IPhysicalQuantity getQuantity() {
    return quantity;
  }
}
