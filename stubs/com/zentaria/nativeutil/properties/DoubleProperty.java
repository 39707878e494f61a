/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting with a number value and a bound on it. */
public class DoubleProperty {
  private final String name;
  private final String descr;
  private final double value;
  private final LowerBound bound;

  public DoubleProperty(String name, String descr, double value, LowerBound bound) {
    this.name = name;
    this.descr = descr;
    this.value = value;
    this.bound = bound;
  }

  /** A property with no bound. */
  public DoubleProperty(String name, String descr, double value) {
    this(name, descr, value, null);
  }

  @Override
  public String toString() {
    return name + "=" + value;
  }
}