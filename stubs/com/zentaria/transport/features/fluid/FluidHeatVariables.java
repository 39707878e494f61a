/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.definitions.PropertyFeature;

/** The fluid heat entries of a heat model property. */
public class FluidHeatVariables extends PropertyFeature {
  public FluidHeatVariables(String property, ApplEnvironment env) {
    super(property, env);
  }
}
