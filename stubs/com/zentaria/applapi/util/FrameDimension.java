/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

/** The space dimension of a frame on a geometry. */
public class FrameDimension extends SpaceDimension {
  public FrameDimension(SpaceDimension frame) {
    super(frame.getFrame(), frame.sdimType());
  }
}
