/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting with an int value. */
public class IntegerProp {
  private final String name;
  private final String descr;
  private final int value;

  public IntegerProp(String name, String descr, int value) {
    this.name = name;
    this.descr = descr;
    this.value = value;
  }

  @Override
  public String toString() {
    return name + "=" + value;
  }

  /** An integer setting given as text. */
  public IntegerProp(String name, String descr, String value) {
    this(name, descr, Integer.parseInt(value));
  }
}
