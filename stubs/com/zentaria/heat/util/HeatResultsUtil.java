/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.heat.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.StudyFeature;

/** The host's heat results: the stand-in records on the study step what it was asked to make. */
public class HeatResultsUtil {
  public static void createResults(int sdim, ApplEnvironment env, StudyFeature study, String tag) {
    study.recordResult("heat results " + sdim + "D of " + tag);
  }
}
