/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** The least value a number setting takes. */
public class LowerBound {
  private final double value;

  public LowerBound(double value) {
    this.value = value;
  }
}