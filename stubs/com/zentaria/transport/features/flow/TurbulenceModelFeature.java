/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.FeatureLayerBase;

/** The node and layer of a turbulence model, by its resource name. */
public class TurbulenceModelFeature implements FeatureLayerBase, AppModeNode {
  private final String model;

  public TurbulenceModelFeature(String model) {
    this.model = model;
  }
}
