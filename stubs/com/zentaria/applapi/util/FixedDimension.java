/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.FrameType;

/** A space dimension of a fixed number of coordinates, whatever the model's. */
public class FixedDimension extends SpaceDimension {
  public FixedDimension(int size) {
    super(FrameType.spatial, size == 1 ? SDimType.ONED : size == 2 ? SDimType.TWOD : SDimType.THREED);
  }
}
