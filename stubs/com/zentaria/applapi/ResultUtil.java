/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** Default plots of an interface, made with PlotUtil's result nodes. */
public class ResultUtil extends PlotUtil {
  /** A plot group on the dataset with a surface plot of the expression; gives the plot. */
  public static ResultFeature createPlot(ApplEnvironment env, String dataset, String expr) {
    ResultFeature group = PlotUtil.createPlotGroup(env, dataset, env.getSDimMax());
    return (ResultFeature) PlotUtil.addSurface(group, env, expr);
  }

  /** A plot group on the dataset with a scalar (surface) plot of the expression; gives the plot. */
  public static ResultFeature createScalarPlot(ApplEnvironment env, String dataset, String expr) {
    return createPlot(env, dataset, expr);
  }

  public static void setPlotName(ApplEnvironment env, ResultFeature result, String name, boolean revolved) {
    PlotUtil.setLabel(env, result, name, revolved);
  }

  /** A revolution dataset of the given dataset. */
  public static void addRevolution(ApplEnvironment env, String dataset, int dim, boolean flag) {
    PlotUtil.createRevolutionDataset(env, dataset, dim, flag);
  }

  /** A plot group with a surface plot of the expression, to be deformed. */
  public static ResultFeature createDeformationPlotGroup(ApplEnvironment env, String dataset, String expr) {
    return PlotUtil.createPlotGroup(env, dataset, env.getSDimMax(), "surface", expr);
  }

  /** Deforms the group by the displacement; a moving mesh (ale) deforms it by the mesh's own. */
  public static void addDeformation(ResultFeature group, ApplEnvironment env, boolean ale) {
    PlotUtil.addDeformation(group, env, ale ? "mesh" : PhysicalQuantityID.DISPLACEMENT.fieldName());
  }

  public static ResultFeature createSurfacePlotGroup(ApplEnvironment env, String dataset, String expr) {
    return PlotUtil.createPlotGroup(env, dataset, env.getSDimMax(), "surface", expr);
  }

  /** A plot group on the solution with a surface plot of the expression. */
  public static ResultFeature addExpressionPlot(ApplEnvironment env, String dataset, String expr) {
    return createPlot(env, dataset, expr);
  }
}
