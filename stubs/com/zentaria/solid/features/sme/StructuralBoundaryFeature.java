/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;

/** The host's structural boundary feature, on entities of the given dimension (the boundaries by default). */
public class StructuralBoundaryFeature extends StructuralBCFeature {
  /** The dimension of the entities it goes on. */
  protected final int edim;

  public StructuralBoundaryFeature(ApplEnvironment env, int edim) {
    super("StructuralBoundaryFeature", "sbf", env);
    this.edim = edim;
  }

  public StructuralBoundaryFeature(ApplEnvironment env) {
    this(env, env.getSDimMax() - 1);
  }
}
