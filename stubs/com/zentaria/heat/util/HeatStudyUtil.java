/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.heat.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.StudyFeature;

/** The host's heat study update: the stand-in records on the study step what it was asked to do. */
public class HeatStudyUtil {
  public static void updateStudy(int sdim, ApplEnvironment env, StudyFeature study, String tag) {
    study.recordResult("heat study update " + sdim + "D of " + tag);
  }
}
