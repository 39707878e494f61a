/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.applapi.VariableDataBase;

/** A resource of an interface that gives one of its variables a value (an expression), shown as name = value. */
public class VariableValueResource extends ResourceBase {
  private final String value;

  protected VariableValueResource(VariableDataBase variable, String value, ApplEnvironment env) {
    super(variable.name(), variable.descr(), variable.name(), env);
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return getName() + " = " + value;
  }
}
