/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.util;

import com.zentaria.model.analysis.AnalysisID;

/** Study step types of solid mechanics. */
public class SolidAnalysisOperationProvider {
  /** A solid mechanics study step type. */
  public enum SolidAnalysisID implements AnalysisID {
    SolidStudy, b;

    /** Solid_ and the name, so that it differs from the ids of other providers' steps. */
    public String id() {
      return "Solid_" + name();
    }
  }
}
