/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.flow.wall;

import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.applapi.VariableDataBase;

/** A no-slip wall condition that moves with a wall velocity. The stand-in's wall terms add nothing. */
public class NoSlipBoundaryCondition implements FeatureLayerBase {
  public NoSlipBoundaryCondition(boolean slip, VariableDataBase wallVelocity) {
  }
}
