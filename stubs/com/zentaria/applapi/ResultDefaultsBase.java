/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.FrameType;

public class ResultDefaultsBase extends OutputFactory {
  /** A variable's expression in a frame; in the spatial frame the displacement shows where the material went. */
  protected String getFrameExpression(String variable, ApplEnvironment env, FrameType frame, boolean vector, boolean scoped) {
    return frame == FrameType.spatial ? variable + "@" + frame : variable;
  }
}
