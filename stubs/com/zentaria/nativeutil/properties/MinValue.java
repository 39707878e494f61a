/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

/** The least value a property may take. */
public class MinValue extends LowerBound {
  public MinValue(double value) {
    super(value);
  }
}
