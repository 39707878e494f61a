/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.param;

/** A setting that is on or off. */
public class BooleanSpec {
  private final String descr;

  public BooleanSpec(String descr) {
    this.descr = descr;
  }

  @Override
  public String toString() {
    return "boolean " + descr;
  }
}
