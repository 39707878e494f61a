/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.properties.PropertyEntryGroup;

/** The heat transfer entries (conductivity, heat capacity) of a property. */
public class HeatPropertyGroup extends PropertyEntryGroup {
  public HeatPropertyGroup(String property, ApplEnvironment env) {
    super(property, env);
  }
}
