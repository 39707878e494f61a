/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.analysis.IAnalysisOperation;
import com.zentaria.model.internal.Field;

/** Which fields a study step solves for. */
public final class FieldSolveUtil {
  private FieldSolveUtil() {
  }

  /** Whether the step solves for the field: the stand-in's steps solve for every field. */
  public static boolean isSolvedFor(ApplEnvironment env, Field field, IAnalysisOperation operation) {
    return true;
  }

  public static boolean shouldSolve(ApplEnvironment env, Field field, IAnalysisOperation operation) {
    return isSolvedFor(env, field, operation);
  }
}
