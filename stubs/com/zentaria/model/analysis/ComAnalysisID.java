/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.analysis;

/** The host's common study step types. */
public enum ComAnalysisID implements AnalysisID {
  Stationary, Transient, Frequency, Eigenfrequency, Eigenvalue;

  public String id() {
    return name();
  }
}
