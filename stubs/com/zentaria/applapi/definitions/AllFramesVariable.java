/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.definitions;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.ResourceBase;

/**
 * The frame type setting of an interface, which applies to all its frames, with the child nodes
 * that declare it.
 */
public class AllFramesVariable extends ResourceBase {
  private boolean showFrameType;
  private boolean frameTypeLocked;

  public AllFramesVariable(ApplEnvironment env) {
    super("FrameType", "Frame type", "frame", env);
  }

  /** The child nodes that declare the setting: none of the base's own. */
  @Override
  protected ChildFeatureNode[] getChildFeatures() {
    return new ChildFeatureNode[0];
  }

  public void setShowFrameType(boolean showFrameType) {
    this.showFrameType = showFrameType;
  }

  public void setFrameTypeLocked(boolean frameTypeLocked) {
    this.frameTypeLocked = frameTypeLocked;
  }

  @Override
  public String toString() {
    return getName() + (showFrameType ? " shown" : " hidden") + (frameTypeLocked ? ", locked" : "");
  }
}
