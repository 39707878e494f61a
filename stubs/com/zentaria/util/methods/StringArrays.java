/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.methods;

/** Helpers on arrays of strings. */
public final class StringArrays {
  private StringArrays() {
  }

  public static boolean contains(String[] array, String value) {
    if (array == null) {
      return false;
    }
    for (String s : array) {
      if (s.equals(value)) {
        return true;
      }
    }
    return false;
  }
}
