/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.features;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The frame settings of an interface (the moving frame), as a property of the interface. */
public class FrameSettingsFeature extends ResourceBase implements ChildFeatureNode {
  public FrameSettingsFeature(MultiphysicsMode mode) {
    super("FrameSettings", "Frame settings", "frame", mode);
  }
}
