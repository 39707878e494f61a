/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.analysis;

import com.zentaria.model.internal.physics.Physics;

/** The operation a study step runs, of one analysis type. */
public class IAnalysisOperation {
  private final AnalysisID analysis;

  public IAnalysisOperation(AnalysisID analysis) {
    this.analysis = analysis;
  }

  /** Whether the operation is of one of the given analysis types. */
  public boolean isValidType(AnalysisID[] types, Physics physics) {
    for (AnalysisID type : types) {
      if (type.equals(analysis)) {
        return true;
      }
    }
    return false;
  }
}
