/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.util;

import com.zentaria.model.analysis.AnalysisID;

/** The host's mode analysis study step types. */
public class ModeAnalysisOperationProvider {
  public enum ModeAnalysisID implements AnalysisID {
    a, b;

    /** Mode_ and the name, so that it differs from the ids of other providers' steps. */
    public String id() {
      return "Mode_" + name();
    }
  }
}
