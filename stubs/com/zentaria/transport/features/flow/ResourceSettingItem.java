/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.settings.SettingItem;

/** The fluid heat entries of a heat resource. */
public class ResourceSettingItem extends SettingItem {
  public ResourceSettingItem(String property, ApplEnvironment env) {
    super(property, env);
  }
}
