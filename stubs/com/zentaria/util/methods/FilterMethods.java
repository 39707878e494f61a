/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.methods;

import java.util.ArrayList;
import java.util.List;

/** Picks elements of a collection. */
public final class FilterMethods {
  private FilterMethods() {
  }

  /** The elements of the given type, in a new list: the caller may change the collection while it goes through them. */
  public static <T> List<T> ofType(Iterable<?> items, Class<T> type) {
    List<T> result = new ArrayList<T>();
    for (Object item : items) {
      if (type.isInstance(item)) {
        result.add(type.cast(item));
      }
    }
    return result;
  }
}
