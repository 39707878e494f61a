/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** A host base for features of an interface. */
public class ApplFeatureBase extends PhysicsFeatureBase {
  public ApplFeatureBase(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }

  /** The space dimensions a feature's terms are taken in: the frame's. */
  protected SpaceDimension[] getSpaceDimensions(PhysicsFeature feature, FrameType frame) {
    return new SpaceDimension[] {env.getSDim(frame)};
  }
}
