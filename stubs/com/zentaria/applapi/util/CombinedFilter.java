/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterBase;
import com.zentaria.applapi.SelectionFilterPart;

import java.util.ArrayList;
import java.util.List;

/** Keeps the entities its parts keep, joined by a word: every part ("and") or any part ("or"). */
public abstract class CombinedFilter extends SelectionFilterPart {
  private final SelectionFilterBase[] parts;
  private final String joiner;

  protected CombinedFilter(SelectionFilterBase[] parts, String joiner) {
    super(null, null);
    this.parts = parts;
    this.joiner = joiner;
  }

  @Override
  public String toString() {
    List<String> texts = new ArrayList<String>();
    for (SelectionFilterBase part : parts) {
      texts.add(String.valueOf(part));
    }
    return "(" + String.join(" " + joiner + " ", texts) + ")";
  }
}
