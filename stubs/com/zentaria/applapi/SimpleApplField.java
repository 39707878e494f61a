/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.Physics;

/** A field of an interface in the interface's own frame. */
public class SimpleApplField extends ApplField {
  public SimpleApplField(Physics physics, String name, String descr, IPhysicalQuantity quantity) {
    super(physics, name, descr, quantity, null);
  }
}
