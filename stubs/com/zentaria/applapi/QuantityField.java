/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** A field of an interface that holds a physical quantity, in a frame. */
public class QuantityField extends ApplField {
  public QuantityField(Physics physics, String name, String descr, IPhysicalQuantity quantity, FrameType frame) {
    super(physics, name, descr, quantity, frame);
  }

  @Override
  public String toString() {
    return getApplFieldID() + " (" + getQuantity() + ", " + getFrame() + ")";
  }

  /** The field of a quantity of a model node, under the quantity's field name. */
  public QuantityField(Physics physics, IPhysicalQuantity quantity) {
    this(physics, quantity.fieldName(), quantity.descr(), quantity, FrameType.spatial);
  }
}
