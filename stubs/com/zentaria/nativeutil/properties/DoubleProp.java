/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** A real-valued property under another of its host names. */
public class DoubleProp extends DoubleProperty {
  public DoubleProp(String name, String descr, double value) {
    super(name, descr, value);
  }
}
