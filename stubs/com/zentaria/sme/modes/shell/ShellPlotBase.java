/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.sme.modes.shell;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.OutputFactory;

/** The output of a shell interface. */
public class ShellPlotBase extends OutputFactory {
  /** The plot expression of a variable. */
  protected String plotExpression(String variable, ApplEnvironment env, boolean scoped) {
    return variable;
  }
}
