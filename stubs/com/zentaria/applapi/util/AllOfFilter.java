/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterPart;

/** Keeps the entities every part keeps. */
public class AllOfFilter extends CombinedFilter {
  public AllOfFilter(SelectionFilterPart[] parts) {
    super(parts, "and");
  }
}
