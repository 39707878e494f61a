/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.classes;

import com.zentaria.model.internal.Selection;

/** The boundaries of a feature one side of which radiates. */
public class WallSideSet {
  private final Selection boundaries;

  public WallSideSet(Selection boundaries) {
    this.boundaries = boundaries;
  }

  public Selection getSelection() {
    return boundaries;
  }

  @Override
  public String toString() {
    return boundaries.toString();
  }
}
