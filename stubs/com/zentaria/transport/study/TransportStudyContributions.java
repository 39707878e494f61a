/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.study;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;

/** The equations of a transport feature for a study step. */
public class TransportStudyContributions extends StudyContributions {
  public TransportStudyContributions(ApplEnvironment env, boolean full, String featureId) {
    add(featureId + " transport equations of " + env.getApplModeID());
  }
}
