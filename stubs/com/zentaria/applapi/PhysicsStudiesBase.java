/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;

import java.util.LinkedHashMap;
import java.util.Map;

/** The studies of an interface: a study is keyed by an id and holds its analysis steps. */
public class PhysicsStudiesBase implements IPhysicsStudies {
  private final ApplEnvironment env;
  private final Map<String, AnalysisID[]> studies = new LinkedHashMap<String, AnalysisID[]>();

  public PhysicsStudiesBase(ApplEnvironment env) {
    this.env = env;
  }

  /** A study of one step of the given analysis. */
  public void addStudy(AnalysisID analysis) {
    studies.put(analysis.id(), new AnalysisID[] {analysis});
  }

  public void addStudy(String id, AnalysisID[] steps) {
    studies.put(id, steps);
  }

  /** Sets the steps of a study added before. */
  public void addStudySteps(String id, AnalysisID[] steps) {
    studies.put(id, steps);
  }

  /** Makes an analysis available to the studies that follow; it is no study of its own. */
  public void addAnalysis(AnalysisID analysis) {
  }

  public Map<String, AnalysisID[]> getStudies() {
    return studies;
  }
}
