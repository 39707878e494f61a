/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.extvar;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.VariableValueResource;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;

/** A variable of an interface that another interface supplies, as an expression. */
public class ExternalVariable extends VariableValueResource {
  public ExternalVariable(VariableDataBase variable, String value, ApplEnvironment env, SDimType[] sdims) {
    super(variable, value, env);
  }
}
