/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.methods;

/** Array helpers. */
public final class ArrayMethods {
  private ArrayMethods() {
  }

  /** The arrays one after the other. */
  @SafeVarargs
  public static <T> T[] concat(T[]... arrays) {
    return ArrayUtil.concat(arrays);
  }

  public static boolean contains(String[] array, String value) {
    for (String s : array) {
      if (s.equals(value)) {
        return true;
      }
    }
    return false;
  }
}
