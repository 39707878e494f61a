/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;

/** A settings node that declares a property input of a feature, in a group. */
public class FeatureProperty implements ChildFeatureNode {
  protected final VariableDataBase variable;
  private String group = "";

  public FeatureProperty(VariableDataBase variable, ResourceDataBase[] features) {
    this.variable = variable;
  }

  public String getGroup() {
    return group;
  }

  public void setGroup(ResourceDataBase group) {
    this.group = group.name();
  }

  @Override
  public void defineParams(FeatureSettings settings, ApplEnvironment env) {
    settings.addProperty(variable.name(), group);
  }
}
