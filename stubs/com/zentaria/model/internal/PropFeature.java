/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A node of the model's result tree (a plot group, a plot, a dataset): its tag, the node it sits in
 * and its property values.
 */
public class PropFeature {
  private final String tag;
  private final PropFeature container;
  private final Map<String, String> props = new LinkedHashMap<String, String>();

  public PropFeature(String tag, PropFeature container) {
    this.tag = tag;
    this.container = container;
  }

  public String tag() {
    return tag;
  }

  /** The node this one sits in; null for a node at the top of the tree. */
  public PropFeature getContainer() {
    return container;
  }

  public void set(String name, String value) {
    props.put(name, value);
  }

  public void set(String name, int value) {
    props.put(name, String.valueOf(value));
  }

  public void set(String name, boolean value) {
    props.put(name, String.valueOf(value));
  }

  /** A property's value; one never set reads as null. */
  public String getString(String name) {
    return props.get(name);
  }

  public String getTag() {
    return tag();
  }
}
