/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The variables of an interface, in its scope. */
public class ModeVariableSource extends VariableSource {
  private final ApplEnvironment env;

  public ModeVariableSource(ApplEnvironment env) {
    this.env = env;
  }

  @Override
  protected String getPrefix() {
    return super.getPrefix() + env.getModelApplMode().shortScopeDot();
  }
}
