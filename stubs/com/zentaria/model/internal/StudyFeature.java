/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.IAnalysisOperation;

import java.util.ArrayList;
import java.util.List;

/** A study step of the model, of one analysis type. */
public class StudyFeature {
  private final String tag;
  private final AnalysisID analysis;
  private final List<String> results = new ArrayList<String>();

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

  /** The operation the step runs: one of its analysis type. */
  public IAnalysisOperation getOperation() {
    return new IAnalysisOperation(analysis);
  }

  /** The host's part: records a result or plot made for this step. */
  public void recordResult(String result) {
    results.add(result);
  }

  public List<String> getResults() {
    return results;
  }
}
