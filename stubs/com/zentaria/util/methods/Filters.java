/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.methods;

import java.util.List;

/** Picks items by type. */
public final class Filters {
  private Filters() {
  }

  /** The items of the given type, in order, as a new list (so the source may change while it is read). */
  public static <T> List<T> ofType(Iterable<?> items, Class<T> type) {
    return FilterMethods.ofType(items, type);
  }
}
