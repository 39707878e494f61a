/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.Selection;

/**
 * A variable that takes the outward normal of the entities where the given fields are defined,
 * and zero elsewhere.
 */
public class OutwardNormalAssignOrZero extends VariableSource {
  private final ApplEnvironment env;
  private final String[] fields;

  public OutwardNormalAssignOrZero(ApplEnvironment env, String[] fields) {
    this.env = env;
    this.fields = fields;
  }

  @Override
  public String expression(String name) {
    return getPrefix() + name + "(" + String.join(",", fields) + ")";
  }

  /** The domains where the given fields are defined: the interface's domains. */
  public static Selection findSelection(ApplEnvironment env, Object feature, String[] fields) {
    return env.getModelApplMode().selection();
  }
}
