/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.equations.common;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.StudyFeature;

/** The coupled equations of the interface's fields for a study step, with their display flags. */
public class BfcEquation extends StudyContributions {
  private final String text;

  public BfcEquation(ApplEnvironment env, StudyFeature study, boolean f1, boolean f2, boolean f3, boolean f4, boolean f5) {
    text = "coupled equations for " + study.getType() + "," + f1 + "," + f2 + "," + f3 + "," + f4 + "," + f5;
  }

  /** Whether the equations are shown: not unless a subclass says so. */
  protected boolean isCoupled() {
    return false;
  }

  @Override
  public String toString() {
    return text + (isCoupled() ? "" : " (hidden)");
  }
}
