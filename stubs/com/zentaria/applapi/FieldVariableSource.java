/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The value of a variable taken from the given fields of an interface, by the variable's name. */
public class FieldVariableSource extends VariableSource {
  private final ApplEnvironment env;
  private final String[] fields;

  public FieldVariableSource(ApplEnvironment env, String[] fields) {
    this.env = env;
    this.fields = fields;
  }
}
