/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;

/** The plot utility under another of its host names. */
public class ResultFeatureUtil extends PlotUtil {
  /** A plot group of the model's dimension on the dataset, with a surface plot of the expression. */
  public static ResultFeature createResult(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, env.getSDimMax(), "surface", expr);
  }

  /** The same, for a dataset made inside another plot group. */
  public static ResultFeature createNestedResult(ApplEnvironment env, String dataset, String expr) {
    return createResult(env, dataset, expr);
  }

  /** A 3D plot group with a multislice plot (mslc1) of the expression. */
  public static ResultFeature createSliceResult(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, 3, "mslc", expr);
  }

  /** A plot group of the given dimension on a dataset (revolved or not). */
  public static PropFeature createPlotGroup(ApplEnvironment env, String dataset, int dim, boolean revolved) {
    return createPlotGroup(env, dataset, dim);
  }

  /** Takes the group's plots in the frame the interface plots in. */
  public static void initResult(ResultFeature group, ApplEnvironment env) {
    configurePlot(group, env);
  }

  public static void applyDefaults(ResultFeature group, ApplEnvironment env) {
    configurePlot(group, env);
  }

  /** Offers the group among the interface's default plots, under a label. */
  public static void addPlotLayer(ApplEnvironment env, ResultFeature group, String label, boolean revolved) {
    addDefaultPlot(env, group, label, revolved);
  }

  /** Puts a group's plots on the dataset of another group. */
  public static void attachResult(ResultFeature group, PropFeature dataset, ApplEnvironment env, boolean revolved) {
    configureRevolvedPlot(group, dataset, env, revolved);
  }
}
