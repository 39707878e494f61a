/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.variables;

import com.zentaria.applapi.ApplEnvironment;

/** The interface an expression is built in. */
public class ExpressionContext {
  private final ApplEnvironment env;

  public ExpressionContext(ApplEnvironment env) {
    this.env = env;
  }

  public ApplEnvironment getEnvironment() {
    return env;
  }
}
