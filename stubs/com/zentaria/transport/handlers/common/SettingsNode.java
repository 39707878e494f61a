/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.handlers.common;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.model.applapi.ResourceDataBase;

/** A node that declares settings of a transport feature, shown under a resource (its own when null). */
public class SettingsNode implements ChildFeatureNode {
  private final ResourceDataBase res;

  public SettingsNode(ResourceDataBase res) {
    this.res = res;
  }
}
