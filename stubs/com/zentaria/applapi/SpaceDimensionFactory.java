/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Makes the space dimension of a feature's model in a frame. */
public class SpaceDimensionFactory {
  public static SpaceDimension create(PhysicsFeature feature, FrameType frame) {
    return new SpaceDimension(frame, feature.getApplmode().getModel().sdimType());
  }
}
