/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The host's common discretization levels. */
public class CommonDiscretizationInfo {
  /** A shape function order. */
  public enum Levels {
    a, b, c;

    public String getLevel() {
      return String.valueOf(ordinal() + 1);
    }
  }
}
