/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

/** A space dimension given by a frame on a geometry. */
public class FrameSpaceDimension extends SpaceDimension {
  public FrameSpaceDimension(SpaceDimension frame) {
    super(frame.getFrame(), frame.sdimType());
  }
}
