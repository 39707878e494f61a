/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import com.zentaria.model.param.ParamSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/** The value of a parameter, as its text; a vector parameter keeps its values comma-separated. */
public class ParamValue {
  private final String text;
  private String name;
  private BiConsumer<String, String> store;

  public ParamValue(String text) {
    this.text = text;
  }

  /** The value of a node's parameter, which setting writes back to the node. */
  public ParamValue(String name, String text, BiConsumer<String, String> store) {
    this(text);
    this.name = name;
    this.store = store;
  }

  public String get() {
    return text;
  }

  public String getString() {
    return text;
  }

  /** Row i, its cells joined by semicolons. */
  public String get(int i) {
    return String.join(";", getValue()[i]);
  }

  public int length() {
    return getValue().length;
  }

  /** Writes the rows back to the node. */
  public void setValue(String[][] rows) {
    List<String> texts = new ArrayList<String>();
    for (String[] row : rows) {
      texts.add(String.join(";", row));
    }
    store.accept(name, String.join(",", texts));
  }

  /** Writes the rows back to the node; the spec tells the host how to show them. */
  public void set(String[][] rows, ParamSpec spec) {
    setValue(rows);
  }

  /** The values, one row each. */
  public String[][] getValue() {
    String[] parts = text == null || text.isEmpty() ? new String[0] : text.split(",", -1);
    String[][] rows = new String[parts.length][];
    for (int i = 0; i < parts.length; i++) {
      rows[i] = new String[] {parts[i]};
    }
    return rows;
  }

  @Override
  public String toString() {
    return text;
  }
}
