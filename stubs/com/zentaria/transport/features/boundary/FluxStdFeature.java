/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.transport.features.FixedDimensionFeature;

/** The host's standard species flux feature, under a resource (its own when null), on entities of the given dimension. */
public class FluxStdFeature extends FixedDimensionFeature {
  public FluxStdFeature(ApplEnvironment env, ResourceDataBase res, int edim) {
    super("FluxStdFeature", "Flux", "fl", env, edim);
  }
}
