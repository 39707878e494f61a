/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Names and frames of an interface's fields. */
public final class ApplModeUtil {
  private ApplModeUtil() {
  }

  /** The names of the interface's fields of a quantity: the quantity's field name. */
  public static String[] getFieldNames(ApplEnvironment env, IPhysicalQuantity quantity) {
    return new String[] {quantity.fieldName()};
  }

  /** The scoped name of a quantity's field, or of the given components of it. */
  public static String getVariable(ApplEnvironment env, IPhysicalQuantity quantity, String[] components) {
    return env.getModelApplMode().scopeDot() + quantity.fieldName() + String.join("", components);
  }

  /** The space dimension of a feature's model in a frame. */
  public static SpaceDimension getDimension(PhysicsFeature feature, FrameType frame) {
    return new SpaceDimension(frame, feature.getApplmode().getModel().sdimType());
  }
}
