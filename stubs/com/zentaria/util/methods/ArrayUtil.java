/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.methods;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Array helpers. */
public final class ArrayUtil {
  private ArrayUtil() {
  }

  /** The arrays one after the other, in an array of the first array's element type. */
  @SafeVarargs
  public static <T> T[] concat(T[]... arrays) {
    List<T> all = new ArrayList<T>();
    for (T[] array : arrays) {
      all.addAll(Arrays.asList(array));
    }
    @SuppressWarnings("unchecked")
    T[] result = (T[]) Array.newInstance(arrays.getClass().getComponentType().getComponentType(), all.size());
    return all.toArray(result);
  }

  /** Whether the array holds an element equal to the given one. */
  public static boolean contains(Object[] array, Object item) {
    return array != null && Arrays.asList(array).contains(item);
  }

  /** The two arrays one after the other. */
  public static <T> T[] merge(T[] first, T[] second) {
    T[] result = Arrays.copyOf(first, first.length + second.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }
}
