/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.common;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The settings every transport feature shares: a settings part of a feature group. */
public class CommonFeature extends PhysicsFeatureBase implements ChildFeatureNode {
  public CommonFeature(MultiphysicsMode mode) {
    super("CommonFeature", "Common", "cf", mode);
  }
}
