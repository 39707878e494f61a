/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.definitions.BasicPropertyFeature;

/** The fluid flow entries (density, viscosity) of a property. */
public class FluidPropertyVariables extends BasicPropertyFeature {
  public FluidPropertyVariables(String property, ApplEnvironment env) {
    super(property, env);
  }
}
