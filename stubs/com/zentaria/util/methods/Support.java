/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.methods;

/** Helpers for collections. */
public class Support {
  /** A new list of the items of the given type: changing the collection afterwards leaves it as it is. */
  public static <T> Iterable<T> ofType(Iterable<?> items, Class<T> type) {
    return FilterMethods.ofType(items, type);
  }
}
