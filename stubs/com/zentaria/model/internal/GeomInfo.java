/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

/** The adjacency of the small model's entities: its one domain touches all of its boundaries. */
public class GeomInfo {
  private final Model model;

  public GeomInfo(Model model) {
    this.model = model;
  }

  /** The entities of dimension toDim adjacent to entity of dimension fromDim. */
  public int[] getAdj(int fromDim, int toDim, int entity) {
    if (toDim == fromDim) {
      return new int[] {entity};
    }
    return model.entities(toDim).entities();
  }
}
