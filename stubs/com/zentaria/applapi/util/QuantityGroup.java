/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.ResourceDataBase;

/** A settings node that declares a group of a feature's inputs. */
public class QuantityGroup implements ChildFeatureNode {
  private final ResourceDataBase group;

  public QuantityGroup(ResourceDataBase group) {
    this.group = group;
  }

  @Override
  public void setupGroups(FeatureSettings settings, ApplEnvironment env) {
    settings.addGroup(group.name(), new String[0]);
  }
}
