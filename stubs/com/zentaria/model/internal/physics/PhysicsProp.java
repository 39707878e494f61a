/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import java.util.LinkedHashMap;
import java.util.Map;

/** A property of an interface's model node: named parameters with string values. */
public class PhysicsProp {
  private final Map<String, String> params = new LinkedHashMap<String, String>();

  public boolean hasParam(String name) {
    return params.containsKey(name);
  }

  public String getString(String name) {
    return params.get(name);
  }

  public void set(String name, String value) {
    params.put(name, value);
  }
}
