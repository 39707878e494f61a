/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.util;

import com.zentaria.applapi.PhysicsStudiesBase;
import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;

import java.util.Map;

/** Adds the studies an interface offers, one study of one step for each analysis it allows. */
public final class StudyUtil {
  private StudyUtil() {
  }

  /** A study for each analysis the interface allows. */
  public static void addStudies(PhysicsStudiesBase studies) {
    for (AnalysisID analysis : studies.getValidAnalyses()) {
      studies.addStudy(analysis);
    }
  }

  /** Gives each study added before the step of its analysis. */
  public static void addStudySteps(PhysicsStudiesBase studies) {
    for (Map.Entry<String, AnalysisID[]> study : studies.getStudies().entrySet()) {
      studies.addStudySteps(study.getKey(), study.getValue());
    }
  }

  /** A study for each analysis the interface allows, except time-dependent ones. */
  public static void addDefaultStudies(PhysicsStudiesBase studies) {
    for (AnalysisID analysis : studies.getValidAnalyses()) {
      if (analysis != ComAnalysisID.Transient) {
        studies.addStudy(analysis);
      }
    }
  }

  /** A time-dependent study, where the interface allows one. */
  public static void addTransientStudies(PhysicsStudiesBase studies) {
    for (AnalysisID analysis : studies.getValidAnalyses()) {
      if (analysis == ComAnalysisID.Transient) {
        studies.addStudy(analysis);
      }
    }
  }
}
