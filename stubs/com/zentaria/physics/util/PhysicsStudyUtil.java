/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.util;

import com.zentaria.applapi.PhysicsStudiesBase;

/** The study utility under another of its host names. */
public final class PhysicsStudyUtil {
  private PhysicsStudyUtil() {
  }

  /** A study for each analysis the interface allows. */
  public static void addStudies(PhysicsStudiesBase studies) {
    StudyUtil.addStudies(studies);
  }
}
