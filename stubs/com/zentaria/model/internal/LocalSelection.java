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

  private int[] universe;
  private boolean locked;

  /** The entities all() selects: by default the ones the selection has. */
  public void setUniverse(int[] universe) {
    this.universe = universe;
  }

  /** Selects every entity the selection may take. */
  public void all() {
    if (universe != null) {
      setEntities(universe);
    }
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public boolean isLocked() {
    return locked;
  }
}
