/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterPart;

import java.util.ArrayList;
import java.util.List;

/** Keeps the entities any part keeps. */
public class AnyOfFilter extends SelectionFilterPart {
  private final SelectionFilterPart[] parts;

  public AnyOfFilter(SelectionFilterPart[] parts) {
    super(null, null);
    this.parts = parts;
  }

  @Override
  public String toString() {
    List<String> texts = new ArrayList<String>();
    for (SelectionFilterPart part : parts) {
      texts.add(String.valueOf(part));
    }
    return "(" + String.join(" or ", texts) + ")";
  }
}
