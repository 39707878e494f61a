/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.util;

import com.zentaria.applapi.PhysicsStudiesBase;

/** The study utility under another of its host names. */
public final class StudySetupUtil {
  private StudySetupUtil() {
  }

  /** A study for each analysis the interface allows, except time-dependent ones. */
  public static void addBaseStudies(PhysicsStudiesBase studies) {
    StudyUtil.addDefaultStudies(studies);
  }

  /** A time-dependent study, where the interface allows one. */
  public static void addTimeDependentStudies(PhysicsStudiesBase studies) {
    StudyUtil.addTransientStudies(studies);
  }
}
