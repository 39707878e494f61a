/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.methods;

import java.lang.reflect.Array;
import java.util.List;

public class ListMethods {
  /** The rows of a list as a two-dimensional array of the given element type. */
  @SuppressWarnings("unchecked")
  public static <T> T[][] toArray(List<T[]> rows, Class<T> type) {
    T[][] out = (T[][]) Array.newInstance(Array.newInstance(type, 0).getClass(), rows.size());
    return rows.toArray(out);
  }
}
