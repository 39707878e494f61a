/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.applapi.VariableDataBase;

/** The layer of the initialization of a flow variable. */
public class TransportInitFeature implements FeatureLayerBase {
  private final boolean stationary;
  private final VariableDataBase variable;

  public TransportInitFeature(boolean stationary, VariableDataBase variable) {
    this.stationary = stationary;
    this.variable = variable;
  }
}
