/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.FeatureSettings;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** A settings node that declares a material quantity of a feature as an input, in a group. */
public class PhysicalQuantityEntry implements ChildFeatureNode {
  protected final VariableDataBase variable;
  private String group = "";

  public PhysicalQuantityEntry(VariableDataBase variable) {
    this.variable = variable;
  }

  /** The quantity the entry is of, as its variable registered it; null for none. */
  public IPhysicalQuantity getQuantity() {
    return variable.id();
  }

  public void setGroup(ResourceDataBase group) {
    this.group = group.name();
  }

  public String getGroup() {
    return group;
  }

  @Override
  public void defineParams(FeatureSettings settings, ApplEnvironment env) {
    settings.addProperty(variable.name(), group);
  }
}
