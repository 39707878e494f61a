/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.util.classes;

import java.util.ArrayList;
import java.util.Arrays;

/** A list of strings. */
public class FlStringList extends ArrayList<String> {
  public FlStringList() {
  }

  public FlStringList(String[] items) {
    super(Arrays.asList(items));
  }

  public boolean addAll(String[] items) {
    return addAll(Arrays.asList(items));
  }

  @Override
  public String[] toArray() {
    return toArray(new String[0]);
  }

  /** Short host names: a adds, c tells whether the list holds an item. */
  public boolean a(String item) {
    return add(item);
  }

  public boolean c(String item) {
    return contains(item);
  }
}
