/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterBase;

/** Keeps the entities any filter keeps, under another of its host names. */
public class UnionSelectionFilter extends MultiSelectionFilter {
  public UnionSelectionFilter(SelectionFilterBase[] parts) {
    super(parts);
  }
}
