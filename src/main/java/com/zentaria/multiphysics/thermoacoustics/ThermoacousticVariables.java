/*
 * Supplies result names and default plots for the thermoacoustic coupling. The displacement name
 * is the frame-qualified velocity quantity. The plot name is the frame-qualified AcoDB.Var.aA
 * variable for non-negative solution indices and null otherwise. createResults adds acoustic
 * pressure, velocity and temperature plots whose kinds depend on the space dimension and on
 * axisymmetry.
 */
package com.zentaria.multiphysics.thermoacoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplUtil;
import com.zentaria.applapi.PlotUtil;
import com.zentaria.applapi.util.ResultVariables;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.solid.util.AcoDB;

public class ThermoacousticVariables extends ResultVariables
{
  public String getDisplacementName(int solution, ApplEnvironment appenv)
  {
    String phys_var = ApplUtil.getQuantityName(appenv, PhysicalQuantityID.VELOCITY, new String[0]);
    // The two trailing flags are true here but false in getPlotName; their effect is defined by
    // qualifyVariable.
    return qualifyVariable(phys_var, appenv, appenv.getSelectedFrameType(), true, true);
  }

  public String getPlotName(int solution, ApplEnvironment appenv)
  {
    if (solution >= 0) {
      return qualifyVariable(AcoDB.Var.aA.name(), appenv, appenv.getSelectedFrameType(), false, false);
    }
    return null;
  }

  
  /**
   * sdim is compared against 2 and 3 and picks the 2D or 3D plot set. Any other value adds no
   * plots.
   */
  public void createResults(int sdim, ApplEnvironment appenv, StudyFeature study, String physTag)
  {
    if (sdim == 2) {
      PlotUtil.addDefaultPlot(appenv, PlotUtil.create2DPlot(appenv, physTag, AcoDB.Var.aA.name()), "Acoustic_pressure", false);
      PlotUtil.addDefaultPlot(appenv, PlotUtil.create2DPlot(appenv, physTag, AcoDB.Var.bc.name()), "Velocity", false);
      // In axisymmetric 2D the temperature is shown as a 3D plot on a revolution dataset; planar
      // 2D uses a plain 2D plot.
      if (appenv.isAxisymmetric()) {
        PlotUtil.addDefaultPlot(appenv, PlotUtil.create3DPlot(appenv, ((PropFeature)PlotUtil.createRevolutionDataset(appenv, physTag, 2, false)).tag(), "T"), "Temperature", false);
      }
      else
      {
        PlotUtil.addDefaultPlot(appenv, PlotUtil.create2DPlot(appenv, physTag, "T"), "Temperature", false);
      }
    } else if (sdim == 3) {
      PlotUtil.addDefaultPlot(appenv, PlotUtil.createSlicePlot(appenv, physTag, AcoDB.Var.bc.name()), "Velocity", false);
      PlotUtil.addDefaultPlot(appenv, PlotUtil.create3DPlot(appenv, physTag, "T"), "Temperature", false);
      PlotUtil.addDefaultPlot(appenv, PlotUtil.createIsosurfacePlot(appenv, physTag, AcoDB.Var.aA.name()), "Acoustic_pressure", false);
    }
  }
}
