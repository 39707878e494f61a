/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterBase;

/** Keeps the entities every filter keeps. */
public class CompositeSelectionFilter extends CombinedFilter {
  public CompositeSelectionFilter(SelectionFilterBase[] parts) {
    super(parts, "and");
  }
}
