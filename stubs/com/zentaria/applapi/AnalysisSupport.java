/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.Physics;

/** Which analyses a study step runs. */
public final class AnalysisSupport {
  private AnalysisSupport() {
  }

  /** Whether the study step runs one of the given analyses. */
  public static boolean includesAnalysis(ApplEnvironment env, StudyFeature study, Physics physics, AnalysisID[] analyses) {
    for (AnalysisID analysis : analyses) {
      if (study != null && analysis.id().equals(study.getOperationID())) {
        return true;
      }
    }
    return false;
  }
}
