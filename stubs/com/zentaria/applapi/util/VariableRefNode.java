/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.ResourceDataBase;

/** A child node that shows a resource of the interface among a feature's settings. */
public class VariableRefNode implements ChildFeatureNode {
  private final ResourceDataBase resource;

  public VariableRefNode(ResourceDataBase resource) {
    this.resource = resource;
  }

  @Override
  public void setupGroups(FeatureSettings settings, ApplEnvironment env) {
    settings.addGroup(resource.name(), new String[] {resource.name()});
  }
}
