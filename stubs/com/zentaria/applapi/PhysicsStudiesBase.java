/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.analysis.ComAnalysisID;
import com.zentaria.model.applapi.IPhysicsStudies;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** The studies of an interface: a study is keyed by an id and holds its analysis steps. */
public class PhysicsStudiesBase implements IPhysicsStudies {
  private final ApplEnvironment env;
  private final Map<String, AnalysisID[]> studies = new LinkedHashMap<String, AnalysisID[]>();
  /** Studies that still have only the step they were added with, which given steps replace. */
  private final Set<String> defaultSteps = new HashSet<String>();

  public PhysicsStudiesBase(ApplEnvironment env) {
    this.env = env;
  }

  /** A study of one step of the given analysis. */
  public void addStudy(AnalysisID analysis) {
    studies.put(analysis.id(), new AnalysisID[] {analysis});
    defaultSteps.add(analysis.id());
  }

  public void addStudy(String id, AnalysisID[] steps) {
    studies.put(id, steps);
  }

  /** Sets the steps of a study added before. */
  public void addStudySteps(String id, AnalysisID[] steps) {
    // Steps given for a study replace the single step it was added with; further steps follow them.
    AnalysisID[] before = studies.get(id);
    if (before == null || defaultSteps.remove(id)) {
      studies.put(id, steps);
      return;
    }
    AnalysisID[] all = Arrays.copyOf(before, before.length + steps.length);
    System.arraycopy(steps, 0, all, before.length, steps.length);
    studies.put(id, all);
  }

  /** Makes an analysis available to the studies that follow; it is no study of its own. */
  public void addAnalysis(AnalysisID analysis) {
  }

  public Map<String, AnalysisID[]> getStudies() {
    return studies;
  }

  /** The interface the studies are for. */
  public ApplEnvironment getEnvironment() {
    return env;
  }

  /** The analyses the interface offers: its valid analysis types when it is a multiphysics interface. */
  public AnalysisID[] getValidAnalyses() {
    return env instanceof MultiphysicsMode ? ((MultiphysicsMode) env).getValidAnalysisTypes() : new AnalysisID[0];
  }

  /** A study of the given id, description, short name and icon, with no steps yet. */
  public void addStudy(String id, String descr, String shortName, String icon) {
    studies.put(id, new AnalysisID[0]);
  }

  /** The host's standard study of one step of the given analysis, by id. */
  public void addStandardStudy(String analysisId) {
    AnalysisID step = () -> analysisId;
    for (ComAnalysisID common : ComAnalysisID.values()) {
      if (common.id().equals(analysisId)) {
        step = common;
      }
    }
    addStudy(analysisId, new AnalysisID[] {step});
  }

  public void addAnalysisStudy(String analysisId) {
    addStandardStudy(analysisId);
  }

  /** Hides a study: it is not offered. */
  public void excludeStudy(String id) {
    studies.remove(id);
    defaultSteps.remove(id);
  }

  public void addSteps(String id, AnalysisID[] steps) {
    addStudySteps(id, steps);
  }

  /** Makes an analysis, by id, available to the studies that follow; it is no study of its own. */
  public void addAnalysis(String analysisId) {
  }

  /** A study of the given steps in sequence. */
  public void addStudySequence(String id, AnalysisID[] steps) {
    addStudySteps(id, steps);
  }
}
