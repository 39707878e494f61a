/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import java.util.Set;

/** The selection of one feature in the model. */
public class LocalSelection extends Selection {
  public LocalSelection(int edim, int... entities) {
    super(edim, entities);
  }

  private LocalSelection(int edim, Set<Integer> entities) {
    super(edim, entities);
  }

  @Override
  protected Selection create(int edim, Set<Integer> entities) {
    return new LocalSelection(edim, entities);
  }
}
