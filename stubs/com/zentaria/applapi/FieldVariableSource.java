/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The value of a variable taken from the given fields of an interface, by the variable's name, under another of its host names. */
public class FieldVariableSource extends FieldAssign {
  public FieldVariableSource(ApplEnvironment env, String[] fields) {
    super(env, fields);
  }
}
