/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.param;

/** The spec of a vector of flags: its length and description. */
public class VectorBooleanSpec extends VectorSpec {
  public VectorBooleanSpec(int length, String descr) {
    super(length, descr);
  }
}
