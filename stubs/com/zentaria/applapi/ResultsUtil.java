/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** The plot utility under another of its host names. */
public class ResultsUtil extends PlotUtil {
  /** A plot group of the model's dimension on the dataset, with a surface plot of the expression. */
  public static ResultFeature createSurfacePlot(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, env.getSDimMax(), "surface", expr);
  }

  /** A plot group of the model's dimension on the dataset, with a volume plot of the expression. */
  public static ResultFeature createVolumePlot(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, env.getSDimMax(), "volume", expr);
  }

  /** A 3D plot group with a multislice plot (mslc1) of the expression. */
  public static ResultFeature createSlicePlot(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, 3, "mslc", expr);
  }

  /** Deforms the group by the interface's displacement field. */
  public static void addDeformation(ResultFeature group, ApplEnvironment env) {
    addDeformation(group, env, FieldNameUtil.getFieldNames(env, PhysicalQuantityID.DISPLACEMENT)[0]);
  }

  /** Takes a pressure plot in the frame the interface plots in. */
  public static void configurePressurePlot(ResultFeature group, ApplEnvironment env) {
    configurePlot(group, env);
  }

  /** A plot group of the model's dimension on the dataset, deformed by and coloured with the displacement expression. */
  public static ResultFeature createDisplacementPlot(ApplEnvironment env, String dataset, String expr) {
    ResultFeature group = createPlotGroup(env, dataset, env.getSDimMax(), "volume", expr);
    addDeformation(group, env, expr);
    return group;
  }
}
