/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import com.zentaria.model.applapi.SDimType;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The small model the stand-in host builds: one domain of the space dimension asked for and its
 * boundaries (two points in 1D, four edges in 2D, six faces in 3D; in 2D axisymmetry boundary 1
 * lies on the axis), with the named selections features create.
 */
public class Model {
  private final SDimType sdim;
  private final ModelSelections selections = new ModelSelections();
  private final Map<String, Study> studies = new LinkedHashMap<String, Study>();

  public Model(SDimType sdim) {
    this.sdim = sdim;
  }

  public SDimType sdimType() {
    return sdim;
  }

  /** Number of entities of dimension edim. */
  public int count(int edim) {
    int n = sdim.nsdims();
    if (edim == n) {
      return 1;
    }
    if (edim == n - 1) {
      return 2 * n;
    }
    return 0;
  }

  /** Every entity of dimension edim. */
  public Selection entities(int edim) {
    int[] all = new int[count(edim)];
    for (int i = 0; i < all.length; i++) {
      all[i] = i + 1;
    }
    return new Selection(edim, all);
  }

  public ModelSelections selection() {
    return selections;
  }

  public Study study(String tag) {
    return studies.get(tag);
  }

  /** The host's part: adds a study of one step. */
  public Study addStudy(String tag, StudyFeature step) {
    Study study = new Study(step);
    studies.put(tag, study);
    return study;
  }

  /** A study of the model and its steps. */
  public static class Study {
    private final Map<String, StudyFeature> steps = new LinkedHashMap<String, StudyFeature>();

    Study(StudyFeature step) {
      steps.put(step.getTag(), step);
    }

    public StudyFeature feature(String tag) {
      return steps.get(tag);
    }
  }

  /** The named selections of a model. */
  public static class ModelSelections {
    private final Map<String, Selection> named = new LinkedHashMap<String, Selection>();

    public Selection get(String name) {
      return named.get(name);
    }

    public void put(String name, Selection selection) {
      named.put(name, selection);
    }
  }
}
