/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** A field of an interface that holds a physical quantity, in a frame. */
public class QuantityField implements IApplField {
  private final Physics physics;
  private final String name;
  private final String descr;
  private final IPhysicalQuantity quantity;
  private final FrameType frame;

  public QuantityField(Physics physics, String name, String descr, IPhysicalQuantity quantity, FrameType frame) {
    this.physics = physics;
    this.name = name;
    this.descr = descr;
    this.quantity = quantity;
    this.frame = frame;
  }

  public String getApplFieldID() {
    return name;
  }

  @Override
  public String toString() {
    return name + " (" + quantity + ", " + frame + ")";
  }

  /** The field of a quantity of a model node, under the quantity's field name. */
  public QuantityField(Physics physics, IPhysicalQuantity quantity) {
    this(physics, quantity.fieldName(), quantity.descr(), quantity, FrameType.spatial);
  }
}
