/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.Selection;

/** The coordinates of a frame in a model of a given space dimension. */
public class SpaceDimension {
  private final FrameType frame;
  private final SDimType sdim;

  public SpaceDimension(FrameType frame, SDimType sdim) {
    this.frame = frame;
    this.sdim = sdim;
  }

  public FrameType getFrame() {
    return frame;
  }

  /** Coordinate names: x, y, z in the spatial frame, X, Y, Z in the material one; r, z in 2D axisymmetry. */
  public String[] names() {
    String[] names = sdim == SDimType.TWODAXI ? new String[] {"r", "z"} : new String[] {"x", "y", "z"};
    String[] result = new String[sdim.nsdims()];
    for (int i = 0; i < result.length; i++) {
      result[i] = frame == FrameType.material ? names[i].toUpperCase() : names[i];
    }
    return result;
  }

  public String[] getCoordNames() {
    return names();
  }

  /** Whether the frame moves against the material: never in the stand-in's model, which has no moving mesh. */
  public boolean isMovingFrame() {
    return false;
  }

  public int size() {
    return sdim.nsdims();
  }

  @Override
  public String toString() {
    return String.join(",", names());
  }

  private Selection selection;

  /** The tag of the frame. */
  public String tag() {
    return frame.name();
  }

  /** The entities of the given dimension this space dimension is restricted to; null for all. */
  public Selection getSelection(int edim) {
    return selection == null || selection.dim() != edim ? null : selection;
  }

  public void setSelection(Selection selection) {
    this.selection = selection;
  }

  public SDimType sdimType() {
    return sdim;
  }

  /** The radial coordinate of an axisymmetric space dimension: its first. */
  public String getRadialAxis() {
    return names()[0];
  }
}
