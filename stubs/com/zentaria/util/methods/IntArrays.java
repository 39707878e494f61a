/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.methods;

import java.util.Arrays;

/** Set operations on arrays of entity numbers, in the order of the first array. */
public final class IntArrays {
  private IntArrays() {
  }

  public static int[] intersection(int[] a, int[] b) {
    return Arrays.stream(a).filter(x -> Arrays.stream(b).anyMatch(y -> y == x)).toArray();
  }

  public static int[] difference(int[] a, int[] b) {
    return Arrays.stream(a).filter(x -> Arrays.stream(b).noneMatch(y -> y == x)).toArray();
  }
}
