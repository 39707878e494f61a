/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.definitions.BasicPropertyFeature;

/** The heat transfer entries (conductivity, heat capacity) of a property. */
public class HeatPropertyVariables extends BasicPropertyFeature {
  public HeatPropertyVariables(String property, ApplEnvironment env) {
    super(property, env);
  }
}
