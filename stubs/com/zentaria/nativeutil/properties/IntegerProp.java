/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting with an int value, under another of its host names. */
public class IntegerProp extends IntProperty {
  public IntegerProp(String name, String descr, int value) {
    super(name, descr, value);
  }

  /** An integer setting given as text. */
  public IntegerProp(String name, String descr, String value) {
    this(name, descr, Integer.parseInt(value));
  }
}
