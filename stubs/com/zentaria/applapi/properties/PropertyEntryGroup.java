/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.properties;

import com.zentaria.applapi.ApplEnvironment;

/** A group of entries of an interface property's settings. */
public class PropertyEntryGroup extends PropertyEntry {
  public PropertyEntryGroup(String property, ApplEnvironment env) {
    super(property, env);
  }
}
