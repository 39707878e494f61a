/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.model.internal.Selection;

/** Selection helpers under the host's other name. */
public final class SelectionUtils {
  private SelectionUtils() {
  }

  /** The entities of dimension edim next to a selection. */
  public static Selection toDimension(Selection selection, int edim) {
    return SelectionUtil.adjacentEntities(selection, edim);
  }
}
