/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.definitions;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.properties.PropertyEntry;

/** An entry of an interface property's settings, under the host's other name. */
public class PropertyFeature extends PropertyEntry {
  public PropertyFeature(String property, ApplEnvironment env) {
    super(property, env);
  }
}
