/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.varsets;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.SDimType;

/** The variable set resource, under its other package name. */
public class VariableSetFeature extends com.zentaria.applapi.definitions.VariableSetFeature {
  public VariableSetFeature(ResourceDataBase res, boolean shared, ApplEnvironment env, SDimType[] sdims) {
    super(res, shared, env, sdims);
  }
}
