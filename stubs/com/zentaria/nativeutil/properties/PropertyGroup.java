/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.nativeutil.properties;

import java.util.ArrayList;
import java.util.List;

/** A named group of settings. */
public class PropertyGroup extends SolverProperties {
  private final String name;
  private final String descr;
  private final List<Object> props = new ArrayList<Object>();

  public PropertyGroup(String name, String descr) {
    this.name = name;
    this.descr = descr;
  }

  public void registerProp(Object prop) {
    props.add(prop);
  }

  @Override
  public String toString() {
    return props.toString();
  }
}