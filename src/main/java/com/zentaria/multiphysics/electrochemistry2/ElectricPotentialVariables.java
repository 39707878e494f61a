/*
 * Builds the default result plots for the electric potential variable "phil" and supplies the
 * frame-qualified name of the variable used as the plot expression. createResults picks its plot
 * builders from the space dimension and adds revolved plots when the model is axisymmetric.
 */
package com.zentaria.multiphysics.electrochemistry2;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PlotUtil;
import com.zentaria.applapi.util.ResultVariables;
import com.zentaria.bfc.util.BFCDB;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.StudyFeature;

public class ElectricPotentialVariables extends ResultVariables
{
  /**
   * The name is qualified with the selected frame type. Any negative sdim yields null.
   */
  public String getPlotName(int sdim, ApplEnvironment env)
  {
    if (sdim >= 0) {
      return qualifyVariable(BFCDB.Var.bu.name(), env, env.getSelectedFrameType(), true, false);
    }
    return null;
  }

  
  /**
   * sdim values 1, 2 and 3 select the 1D, 2D and 3D plot builders. Any other value adds no plots.
   */
  public void createResults(int sdim, ApplEnvironment env, StudyFeature study, String phystag)
  {
    if (sdim == 1) {
      PlotUtil.addDefaultPlot(env, PlotUtil.create1DPlot(env, phystag, "phil"), BFCDB.Var.bu.descr(), false);
      if (env.isAxisymmetric()) {
        // In an axisymmetric 1D model a revolution plot is added beside the line plot, and both
        // use the same description.
        PlotUtil.addDefaultPlot(env, PlotUtil.create1DRevolutionPlot(env, phystag, "phil"), BFCDB.Var.bu.descr(), false);
      }

    }
    else if (sdim == 2) {
      PlotUtil.addDefaultPlot(env, PlotUtil.create2DPlot(env, phystag, "phil"), BFCDB.Var.bu.descr(), false);

      // For axisymmetric 2D models a revolution dataset is created first, and its tag feeds a 3D
      // plot. This is the only plot here that passes true as the last argument of addDefaultPlot.
      if (env.isAxisymmetric())
        PlotUtil.addDefaultPlot(env, PlotUtil.create3DPlot(env, ((PropFeature)PlotUtil.createRevolutionDataset(env, phystag, 2, false)).tag(), "phil"), BFCDB.Var.bu.descr(), true);
    }
    else if (sdim == 3)
    {
      // 3D adds both a slice plot and a full 3D plot of the same variable.
      PlotUtil.addDefaultPlot(env, PlotUtil.createSlicePlot(env, phystag, "phil"), BFCDB.Var.bu.descr(), false);
      PlotUtil.addDefaultPlot(env, PlotUtil.create3DPlot(env, phystag, "phil"), BFCDB.Var.bu.descr(), false);
    }
  }
}
