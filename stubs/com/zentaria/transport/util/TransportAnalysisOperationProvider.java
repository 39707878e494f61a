/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.model.analysis.AnalysisID;

/** The flow interfaces' own study step types. */
public class TransportAnalysisOperationProvider {
  /** A flow study step type. */
  public enum TransportAnalysisID implements AnalysisID {
    WALL_DISTANCE_INIT, INITIALIZATION, TRANSIENT_WITH_INITIALIZATION, WallDistance, a, b;

    public String id() {
      return name();
    }

    /** The icon the host shows for a study of this step type. */
    public String getIcon() {
      return name().toLowerCase() + ".png";
    }
  }
}
