/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.resources;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.VariableValueResource;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.model.applapi.VariableDataBase;

/** A variable of an interface defined as a constant, in the given space dimensions (none: all). */
public class ConstantResource extends VariableValueResource {
  private final SDimType[] sdims;

  public ConstantResource(VariableDataBase variable, String value, ApplEnvironment env, SDimType[] sdims) {
    super(variable, value, env);
    this.sdims = sdims;
  }
}
