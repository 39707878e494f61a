/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.equations.aco;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.StudyFeature;

/** Tags of the steps of an acoustics study. */
public final class AcoStudyUtil {
  private AcoStudyUtil() {
  }

  /** The tag of the given step of a study. */
  public static String stepTag(String step, StudyFeature study, ApplEnvironment env) {
    return study.getTag() + "_" + step;
  }
}
