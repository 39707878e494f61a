/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.analysis;

/** Study step types built on the common ones. */
public enum SpecialAnalysisID implements AnalysisID {
  Frequencylinearized, Frequencymodal, Transientmodal, TimeDependentFixedGeometry;

  public String id() {
    return name();
  }

  /** The icon the host shows for a study of this step type. */
  public String getIcon() {
    return name().toLowerCase() + ".png";
  }
}
