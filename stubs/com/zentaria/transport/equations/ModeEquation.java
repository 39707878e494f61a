/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.equations;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationText;
import com.zentaria.model.internal.StudyFeature;

/** The equation of an interface for a study step, as its display text. */
public class ModeEquation extends EquationText {
  public ModeEquation(ApplEnvironment env, StudyFeature study, boolean full) {
    append(env.getApplModeID() + " equation for " + study.getType());
  }
}
