/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** A coupling operator of the model: its name, its settings and the entities it acts on. */
public class Cpl {
  private final String tag;
  private final Map<String, String> settings = new LinkedHashMap<String, String>();
  private final Selection selection;

  public Cpl(String tag, int edim) {
    this.tag = tag;
    this.selection = new Selection(edim);
  }

  public String tag() {
    return tag;
  }

  public void set(String name, String value) {
    settings.put(name, value);
  }

  public Selection getSelection() {
    return selection;
  }

  @Override
  public String toString() {
    return tag + settings + " on " + selection;
  }
}
