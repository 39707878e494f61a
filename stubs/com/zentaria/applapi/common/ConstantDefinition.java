/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.common;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.VariableValueResource;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;

/** A variable of an interface fixed to a constant value. */
public class ConstantDefinition extends VariableValueResource {
  public ConstantDefinition(VariableDataBase variable, String value, ApplEnvironment env, SDimType[] sdims) {
    super(variable, value, env);
  }
}
