/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.analysis.AnalysisID;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.StudyFeature;

/**
 * Makes the default plots of an interface in the model's result tree. The stand-in keeps each plot
 * group, plot and dataset as a result node, and records what it made on the study step being
 * set up.
 */
public class PlotUtil {
  /** Records a line of what was made. */
  protected static void record(ApplEnvironment env, String what) {
    env.getModel().recordResult(what);
  }

  /** A plot node of the given kind and expression in a plot group. */
  protected static ResultFeature addPlot(ResultFeature group, ApplEnvironment env, String kind, String expr) {
    ResultFeature plot = group.create(kind + (group.children().size() + 1));
    plot.set("expr", expr);
    record(env, group.tag() + " " + kind + " " + expr);
    return plot;
  }

  /** Whether the study step runs one of the given analyses. */
  public static boolean hasAnalysis(StudyFeature study, ApplEnvironment env, AnalysisID[] analyses) {
    for (AnalysisID analysis : analyses) {
      if (analysis.id().equals(study.getAnalysis().id())) {
        return true;
      }
    }
    return false;
  }

  /** A plot group of the given dimension on a dataset. */
  public static ResultFeature createPlotGroup(ApplEnvironment env, String dataset, int dim) {
    ResultFeature group = env.getModel().createResult("pg");
    group.set("data", dataset);
    record(env, group.tag() + " " + dim + "D plot group on " + dataset);
    return group;
  }

  /** A plot group of the given dimension on a dataset, with one plot of the given kind of the expression. */
  protected static ResultFeature createPlotGroup(ApplEnvironment env, String dataset, int dim, String kind, String expr) {
    ResultFeature group = createPlotGroup(env, dataset, dim);
    addPlot(group, env, kind, expr);
    return group;
  }

  public static void setLabel(ApplEnvironment env, ResultFeature group, String label, boolean revolved) {
    group.set("label", label);
    record(env, group.tag() + " label " + label);
  }

  public static void setPlotName(ApplEnvironment env, ResultFeature group, String name, boolean revolved) {
    setLabel(env, group, name, revolved);
  }

  public static PropFeature addSurface(ResultFeature group, ApplEnvironment env, String expr) {
    return addPlot(group, env, "surface", expr);
  }

  public static PropFeature addContour(ResultFeature group, ApplEnvironment env, String expr) {
    return addPlot(group, env, "contour", expr);
  }

  public static PropFeature addArrowSurface(ResultFeature group, ApplEnvironment env, String expr, int dim) {
    return addPlot(group, env, "arrowsurface", expr);
  }

  public static PropFeature addArrowVolume(ResultFeature group, ApplEnvironment env, String expr) {
    return addPlot(group, env, "arrowvolume", expr);
  }

  /** Deforms the plots of a group by the given displacement expression. */
  public static void addDeformation(ResultFeature group, ApplEnvironment env, String expr) {
    group.set("deformation", expr);
    record(env, group.tag() + " deformation " + expr);
  }

  public static void addDeformation3D(ResultFeature group, ApplEnvironment env, String expr) {
    addDeformation(group, env, expr);
  }

  /** Colours an arrow plot by its own expression. */
  public static void configureArrowColor(PropFeature plot, ApplEnvironment env) {
    plot.set("color", "colortable");
  }

  /** Takes the group's plots in the frame the interface plots in. */
  public static void configurePlot(ResultFeature group, ApplEnvironment env) {
    boolean spatial = env instanceof MultiphysicsMode && ((MultiphysicsMode) env).plotInSpatialFrame();
    group.set("frametype", spatial ? "spatial" : "material");
  }

  public static void configureRevolvedPlot(ResultFeature group, PropFeature dataset, ApplEnvironment env, boolean revolved) {
    group.set("data", dataset.tag());
    configurePlot(group, env);
  }

  /** A dataset that revolves a 2D dataset about the axis. */
  public static PropFeature createRevolutionDataset(ApplEnvironment env, String dataset, int dim, boolean flag) {
    ResultFeature revolved = env.getModel().createResult("rev");
    revolved.set("data", dataset);
    record(env, revolved.tag() + " revolution of " + dataset);
    return revolved;
  }

  public static PropFeature createRevolvedDataset(ApplEnvironment env, String dataset, int dim, boolean flag) {
    return createRevolutionDataset(env, dataset, dim, flag);
  }

  /** A dataset restricted to a selection. */
  public static PropFeature createSelectionDataset(ApplEnvironment env, String dataset, LocalSelection selection) {
    ResultFeature restricted = env.getModel().createResult("dset");
    restricted.set("data", dataset);
    record(env, restricted.tag() + " " + dataset + " on " + selection);
    return restricted;
  }

  /** A 2D plot group with a surface plot of the expression. */
  public static ResultFeature createPlot2D(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, 2, "surface", expr);
  }

  /** A 3D plot group with a surface plot of the expression. */
  public static ResultFeature createPlot3D(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, 3, "surface", expr);
  }

  /** A 3D plot group with an arrow volume plot of the expression. */
  public static ResultFeature createArrowPlot3D(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, 3, "arrowvolume", expr);
  }

  /** A 1D plot group with a line plot of the expression. */
  public static ResultFeature create1DPlot(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, 1, "line", expr);
  }

  /** A 2D plot group on the revolution of a 1D axisymmetric dataset, with a surface plot of the expression. */
  public static ResultFeature create1DRevolutionPlot(ApplEnvironment env, String dataset, String expr) {
    return create2DPlot(env, createRevolutionDataset(env, dataset, 1, false).tag(), expr);
  }

  public static ResultFeature create2DPlot(ApplEnvironment env, String dataset, String expr) {
    return createPlot2D(env, dataset, expr);
  }

  public static ResultFeature create3DPlot(ApplEnvironment env, String dataset, String expr) {
    return createPlot3D(env, dataset, expr);
  }

  /** A 3D plot group with a slice plot of the expression. */
  public static ResultFeature createSlicePlot(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, 3, "slice", expr);
  }

  /** Offers a plot group among the interface's default plots, under a label. */
  public static void addDefaultPlot(ApplEnvironment env, ResultFeature group, String label, boolean revolved) {
    setLabel(env, group, label, revolved);
    record(env, group.tag() + " default plot");
  }

  /** A 3D plot group with an isosurface plot of the expression. */
  public static ResultFeature createIsosurfacePlot(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, 3, "iso", expr);
  }

  /** A 2D plot group with a surface plot of the expression. */
  public static ResultFeature createSurfacePlot(ApplEnvironment env, String dataset, String expr) {
    return createPlot2D(env, dataset, expr);
  }

  /** A plot group (2D on a 2D dataset, 3D otherwise) with a surface plot of the expression on boundaries. */
  public static ResultFeature createBoundaryPlot(ApplEnvironment env, String dataset, String expr) {
    return createPlotGroup(env, dataset, env.getSDimMax(), "surface", expr);
  }

  /** A plot group of the given dimension with a line plot of the expression. */
  public static ResultFeature createLinePlot(int dim, ApplEnvironment env, String dataset, String expr) {
    ResultFeature group = createPlotGroup(env, dataset, dim);
    return (ResultFeature) addPlot(group, env, "line", expr);
  }

  /** Colours a plot by an expression; the colour node takes the plot's expression until told otherwise. */
  public static PropFeature addColorFeature(ResultFeature plot, ApplEnvironment env) {
    ResultFeature color = plot.create("col" + (plot.children().size() + 1));
    color.set("expr", plot.getString("expr"));
    record(env, plot.tag() + " colour " + plot.getString("expr"));
    return color;
  }

  public static void setColorExpression(PropFeature color, ApplEnvironment env, String expr) {
    color.set("expr", expr);
    record(env, color.tag() + " colour expression " + expr);
  }
}
