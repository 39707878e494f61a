/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.fluid.boundary;

import com.zentaria.applapi.FeatureLayerBase;

/** An auxiliary layer of a flow boundary. */
public class AuxiliaryBoundaryFeature implements FeatureLayerBase {
  private final boolean active;

  public AuxiliaryBoundaryFeature(boolean active) {
    this.active = active;
  }
}
