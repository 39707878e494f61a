/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterBase;

import java.util.ArrayList;
import java.util.List;

/** Keeps the entities any filter keeps. */
public class UnionSelectionFilter extends SelectionFilterBase {
  private final SelectionFilterBase[] parts;

  public UnionSelectionFilter(SelectionFilterBase[] parts) {
    super(null, null);
    this.parts = parts;
  }

  @Override
  public String toString() {
    List<String> texts = new ArrayList<String>();
    for (SelectionFilterBase part : parts) {
      texts.add(String.valueOf(part));
    }
    return "(" + String.join(" or ", texts) + ")";
  }
}
