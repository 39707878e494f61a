/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** Field names of an interface by field tag. */
public final class FieldUtil {
  private FieldUtil() {
  }

  /** The fields of a field tag in the interface: one, of the tag's name. */
  public static String[] getFieldNames(ApplEnvironment env, String fieldTag) {
    return new String[] {fieldTag};
  }
}
