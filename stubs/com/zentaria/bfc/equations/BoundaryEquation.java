/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.equations;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.StudyFeature;

/** The boundary equation a feature shows for a study step. */
public class BoundaryEquation extends StudyContributions {
  public BoundaryEquation(ApplEnvironment env, StudyFeature study) {
    add("boundary equation for " + study.getType());
  }
}
