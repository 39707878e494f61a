/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal;

import com.zentaria.applapi.variables.VariableData;
import com.zentaria.model.applapi.SDimType;
import com.zentaria.util.exceptions.FlException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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

    /** A named selection; the host throws for a name it does not hold. */
    public Selection get(String name) {
      Selection selection = named.get(name);
      if (selection == null) {
        throw new FlException("No selection named " + name);
      }
      return selection;
    }

    /** Creates an empty named selection, of the model's highest dimension until put on a geometry. */
    public Selection create(String name) {
      Selection selection = new Selection(3);
      named.put(name, selection);
      return selection;
    }

    public void put(String name, Selection selection) {
      named.put(name, selection);
    }
  }

  private final Map<String, ResultFeature> results = new LinkedHashMap<String, ResultFeature>();

  /** A top node of the result tree (plot group or dataset), by tag; null if there is none. */
  public ResultFeature result(String tag) {
    return results.get(tag);
  }

  /** Creates a top node of the result tree, tagged by its kind and number. */
  public ResultFeature createResult(String kind) {
    ResultFeature result = new ResultFeature(kind + (results.size() + 1), null);
    results.put(result.tag(), result);
    return result;
  }

  /** Records what a results utility made, on the last step of the last study added; none if there is no study. */
  public void recordResult(String result) {
    Study last = null;
    for (Study study : studies.values()) {
      last = study;
    }
    if (last != null) {
      StudyFeature step = null;
      for (StudyFeature s : last.steps.values()) {
        step = s;
      }
      step.recordResult(result);
    }
  }

  private final List<Field> fields = new ArrayList<Field>();
  private final ModelPhysics physics = new ModelPhysics();
  private List<String> equations = new ArrayList<String>();

  /** The model's fields; the stand-in's model holds none beyond what is added to it. */
  public List<Field> field() {
    return fields;
  }

  /** The physics of the model as a whole, with the variable data all interfaces share. */
  public ModelPhysics physics() {
    return physics;
  }

  /** The host's part: where equations written straight into the model's variable data are recorded. */
  public void recordTo(List<String> equations) {
    this.equations = equations;
  }

  /** The physics of the model as a whole. */
  public class ModelPhysics {
    private final VariableData varData = new VariableData(Model.this);

    public VariableData getVarData() {
      return varData;
    }
  }

  /** Records an equation term of the given kind written into the model's variable data. */
  public void recordEquation(String kind, Object term, Selection selection) {
    equations.add(kind + ": " + term + " on " + selection);
  }
}
