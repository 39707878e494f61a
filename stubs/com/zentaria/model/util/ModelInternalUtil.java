/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.util;

import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.StudyFeature;

/** Lookups in the model. */
public final class ModelInternalUtil {
  private ModelInternalUtil() {
  }

  /** The study step a "study/step" tag names. */
  public static StudyFeature getAnalysisFeature(Model model, String studyStepTag) {
    String[] tags = studyStepTag.split("/");
    return model.study(tags[0]).feature(tags[1]);
  }
}
