/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.param;

/** Activates a setting while a parameter holds one of the given values. */
public class ParamActivator {
  private final String param;
  private final String[] values;

  public ParamActivator(String param, String[] values) {
    this.param = param;
    this.values = values;
  }

  /** An activator on a parameter of a property of the interface. */
  public ParamActivator(String param, String[] values, String property) {
    this(property + "." + param, values);
  }

  public String getParam() {
    return param;
  }

  @Override
  public String toString() {
    return param + " in " + String.join(",", values);
  }
}
