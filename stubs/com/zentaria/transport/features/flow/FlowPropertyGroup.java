/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.properties.PropertyEntryGroup;

/** The fluid flow entries (density, viscosity) of a property. */
public class FlowPropertyGroup extends PropertyEntryGroup {
  public FlowPropertyGroup(String property, ApplEnvironment env) {
    super(property, env);
  }
}
