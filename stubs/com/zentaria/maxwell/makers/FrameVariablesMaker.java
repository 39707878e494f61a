/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.makers;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.model.internal.FrameType;

/** Makes the variables of an electric model in a frame; the stand-in's maker defines none. */
public class FrameVariablesMaker implements AppModeNode {
  private final FrameType frame;

  public FrameVariablesMaker(boolean fields, boolean energies, FrameType frame) {
    this.frame = frame;
  }
}
