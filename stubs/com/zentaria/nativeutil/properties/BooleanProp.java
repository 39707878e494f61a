/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting with a boolean value. */
public class BooleanProp {
  private final String name;
  private final String descr;
  private final boolean value;

  public BooleanProp(String name, String descr, boolean value) {
    this.name = name;
    this.descr = descr;
    this.value = value;
  }

  @Override
  public String toString() {
    return name + "=" + value;
  }
}
