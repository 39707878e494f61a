/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting with a String value. */
public class StringProp {
  private final String name;
  private final String descr;
  private final String value;

  public StringProp(String name, String descr, String value) {
    this.name = name;
    this.descr = descr;
    this.value = value;
  }

  @Override
  public String toString() {
    return name + "=" + value;
  }
}
