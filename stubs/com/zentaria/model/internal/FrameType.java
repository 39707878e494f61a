/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import com.zentaria.applapi.util.SpaceDimension;

/** The frame a quantity is expressed in. */
public enum FrameType {
  material, spatial;

  /** This frame on a geometry: its coordinates there. */
  public SpaceDimension getFrame(Geom geom) {
    return new SpaceDimension(this, geom.getModel().sdimType());
  }
}
