/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.definitions.VariableDefinition;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;

/** A variable definition with a default value, under another host name. */
public class DefaultVariable extends VariableDefinition {
  public DefaultVariable(VariableDataBase variable, String expression, ApplEnvironment env, SDimType[] sdims) {
    super(variable, expression, env, sdims);
  }
}
