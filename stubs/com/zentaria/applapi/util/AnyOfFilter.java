/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.SelectionFilterPart;

/** Keeps the entities any part keeps. */
public class AnyOfFilter extends CombinedFilter {
  public AnyOfFilter(SelectionFilterPart[] parts) {
    super(parts, "or");
  }
}
