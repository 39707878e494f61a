/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.IApplField;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.Physics;

/** A field of an interface: its name, description and quantity, in a frame. */
public class ApplField implements IApplField {
  private final Physics physics;
  private final String name;
  private final String descr;
  private final IPhysicalQuantity quantity;
  private final FrameType frame;

  public ApplField(Physics physics, String name, String descr, IPhysicalQuantity quantity, FrameType frame) {
    this.physics = physics;
    this.name = name;
    this.descr = descr;
    this.quantity = quantity;
    this.frame = frame;
  }

  @Override
  public String getApplFieldID() {
    return name;
  }

  public IPhysicalQuantity getQuantity() {
    return quantity;
  }

  /** The frame the field is in; null for the interface's own. */
  protected FrameType getFrame() {
    return frame;
  }

  @Override
  public String toString() {
    return name + (frame == null ? "" : " (" + frame + ")");
  }
}
