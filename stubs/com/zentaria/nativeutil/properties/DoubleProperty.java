/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A setting with a number value and a bound on it. */
public class DoubleProperty extends SettingProp {
  private final LowerBound bound;

  public DoubleProperty(String name, String descr, double value, LowerBound bound) {
    super(name, descr, value);
    this.bound = bound;
  }

  /** A property with no bound. */
  public DoubleProperty(String name, String descr, double value) {
    this(name, descr, value, null);
  }
}