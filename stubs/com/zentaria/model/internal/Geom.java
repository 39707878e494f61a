/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

/** The geometry of a model: the model's entities. */
public class Geom {
  private final Model model;

  public Geom(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  /** What the geometry tells of its entities and how they touch. */
  public GeomInfo info() {
    return new GeomInfo(model);
  }
}
