/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.ResultFeature;

/** Makes default plots, under its short host name: a, d and g make a 1D, 2D and 3D plot group. */
public class j extends PlotUtil {
  public static ResultFeature a(ApplEnvironment env, String dataset, String expr) {
    return create1DPlot(env, dataset, expr);
  }

  public static ResultFeature d(ApplEnvironment env, String dataset, String expr) {
    return create2DPlot(env, dataset, expr);
  }

  public static ResultFeature g(ApplEnvironment env, String dataset, String expr) {
    return create3DPlot(env, dataset, expr);
  }

  public static void a(ApplEnvironment env, ResultFeature group, String label, boolean revolved) {
    setLabel(env, group, label, revolved);
  }
}
