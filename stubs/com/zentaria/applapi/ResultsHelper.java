/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;

/** Finds or makes the default plots of an interface, by the name they show. */
public final class ResultsHelper {
  private ResultsHelper() {
  }

  /** The default plot of a quantity in a plot group of the given dimension on a dataset. */
  private static ResultFeature getPlot(ApplEnvironment env, String dataset, String name, int dim) {
    ResultFeature group = PlotUtil.createPlotGroup(env, dataset, dim);
    PlotUtil.setLabel(env, group, name, false);
    return (ResultFeature) PlotUtil.addSurface(group, env, name);
  }

  public static ResultFeature getPlot2D(ApplEnvironment env, String dataset, String name) {
    return getPlot(env, dataset, name, 2);
  }

  public static ResultFeature getPlot3D(ApplEnvironment env, String dataset, String name) {
    return getPlot(env, dataset, name, 3);
  }

  /** The dataset the plots of the given dimension use: for an axisymmetric model, its revolution. */
  public static PropFeature findFeature(ApplEnvironment env, String dataset, int dim, boolean create) {
    return PlotUtil.createRevolutionDataset(env, dataset, dim, create);
  }

  /** A 3D plot group of a quantity on a revolved dataset. */
  public static ResultFeature addRevolvedPlot(ApplEnvironment env, String dataset, String name) {
    return getPlot(env, dataset, name, 3);
  }
}
