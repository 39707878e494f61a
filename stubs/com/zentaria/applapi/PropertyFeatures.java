/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;

/** The default plots of an interface, under other host names: each one is the PlotUtil method it calls. */
public class PropertyFeatures extends PlotUtil {
  public static void addVariable(ApplEnvironment env, ResultFeature group, String label, boolean revolved) {
    addDefaultPlot(env, group, label, revolved);
  }

  public static ResultFeature subTag(ApplEnvironment env, String dataset, String expr) {
    return create1DPlot(env, dataset, expr);
  }

  public static ResultFeature axisTag(ApplEnvironment env, String dataset, String expr) {
    return create1DRevolutionPlot(env, dataset, expr);
  }

  public static ResultFeature altTag(ApplEnvironment env, String dataset, String expr) {
    return create2DPlot(env, dataset, expr);
  }

  public static ResultFeature tagOf(ApplEnvironment env, String dataset, String expr) {
    return create3DPlot(env, dataset, expr);
  }

  public static ResultFeature groupTag(ApplEnvironment env, String dataset, String expr) {
    return createSlicePlot(env, dataset, expr);
  }

  public static PropFeature findFeature(ApplEnvironment env, String dataset, int dim, boolean flag) {
    return createRevolutionDataset(env, dataset, dim, flag);
  }
}
