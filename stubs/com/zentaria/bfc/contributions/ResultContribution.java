/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.contributions;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.StudyFeature;

/** The terms a result binding shows for a study step. */
public class ResultContribution extends StudyContributions {
  public ResultContribution(ApplEnvironment env, StudyFeature study) {
    add("result terms for " + study.getType());
  }
}
