/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;

/** The boundary load of the solid mechanics interface. */
public class StructuralBoundaryLoad extends StructuralBCFeature {
  public StructuralBoundaryLoad(ApplEnvironment env) {
    super("BoundaryLoad", "bndl", env);
  }
}
