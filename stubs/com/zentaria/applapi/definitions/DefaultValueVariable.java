/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.definitions;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;

/** A variable definition with a default value, under another host name. */
public class DefaultValueVariable extends VariableDefinition {
  public DefaultValueVariable(VariableDataBase variable, String expression, ApplEnvironment env, SDimType[] sdims) {
    super(variable, expression, env, sdims);
  }
}
