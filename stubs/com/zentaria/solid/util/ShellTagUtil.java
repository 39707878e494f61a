/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

/** Indices of the entities shell features go on: one dimension below the space dimension. */
public final class ShellTagUtil {
  private ShellTagUtil() {
  }

  /** The space-dimension index of shell entities (counted down from the space dimension). */
  public static int shellDimIndex() {
    return 1;
  }

  /** The same index, as selection filters take it. */
  public static int filterDimIndex() {
    return shellDimIndex();
  }

  /** The id of the shell domain kind. */
  public static int shellDomainId() {
    return 1;
  }
}
