/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The host's common discretization levels. */
public class CommonDiscretizationInfo {
  /** A shape function order. */
  public enum Levels {
    a(1), b(2), c(3), DEFAULT(1), HIGHER(3);

    private final int order;

    Levels(int order) {
      this.order = order;
    }

    public String getLevel() {
      return String.valueOf(order);
    }

    /** The order of this level, as a number. */
    public int value() {
      return order;
    }

    public int a() {
      return value();
    }

    /** The number of levels up to and including the given one. */
    public static int forLevel(Levels level) {
      return level.value();
    }

    public static int a(Levels level) {
      return forLevel(level);
    }
  }
}
