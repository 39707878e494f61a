/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.nodes.shared;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The layer of a quantity: it declares the quantity's settings and adds its terms to a feature. */
public class QuantityLayer implements FeatureLayerBase, ChildFeatureNode {
  protected final MultiphysicsMode mode;
  protected final IPhysicalQuantity quantity;

  public QuantityLayer(MultiphysicsMode mode, IPhysicalQuantity quantity) {
    this.mode = mode;
    this.quantity = quantity;
  }
}
