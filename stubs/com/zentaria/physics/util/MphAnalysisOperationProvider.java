/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.util;

import com.zentaria.model.analysis.AnalysisID;

/** The host's multiphysics study step types. */
public class MphAnalysisOperationProvider {
  public enum MphAnalysisID implements AnalysisID {
    a, b, FREQUENCY_STATIONARY, FREQUENCY_TRANSIENT, MAXWELL_PLASMA;

    /** Mph_ and the name, so that it differs from the ids of other providers' steps. */
    public String id() {
      return "Mph_" + name();
    }
  }
}
