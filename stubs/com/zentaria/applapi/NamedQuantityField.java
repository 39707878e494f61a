/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.Physics;

/** The field of a quantity of a model node under a name of its own. */
public class NamedQuantityField extends QuantityField {
  public NamedQuantityField(Physics physics, String name, IPhysicalQuantity quantity) {
    super(physics, name, quantity.descr(), quantity, FrameType.spatial);
  }
}
