/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** Initial values of the model on a selection: variable names with their value expressions. */
public class Init {
  private final Selection selection;
  private final Map<String, String> values = new LinkedHashMap<String, String>();

  public Init(int edim) {
    this.selection = new Selection(edim);
  }

  public Selection selection() {
    return selection;
  }

  public void set(String name, String value) {
    values.put(name, value);
  }

  public Map<String, String> values() {
    return values;
  }

  @Override
  public String toString() {
    return values + " on " + selection;
  }
}
