/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.methods;

import java.util.Collection;
import java.util.List;

/** Picks the items of a type from a collection. */
public class TypeFilter {
  /** A new list of the items of the given type: changing the collection afterwards leaves it as it is. */
  public static <T> List<T> filter(Collection<?> items, Class<T> type) {
    return FilterMethods.ofType(items, type);
  }
}
