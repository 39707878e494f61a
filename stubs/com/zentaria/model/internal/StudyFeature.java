/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import com.zentaria.model.analysis.AnalysisID;

/** A study step of the model, of one analysis type. */
public class StudyFeature {
  private final String tag;
  private final AnalysisID analysis;

  public StudyFeature(String tag, AnalysisID analysis) {
    this.tag = tag;
    this.analysis = analysis;
  }

  public String getTag() {
    return tag;
  }

  public String getOperationID() {
    return analysis.id();
  }

  public String getType() {
    return analysis.id();
  }

  public AnalysisID getAnalysis() {
    return analysis;
  }
}
