/*
 * Plot defaults for this interface. The plot name is built from the velocity variable names and
 * the selected frame type, and the default result plots are set to the spatial frame.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ResultsHelper;
import com.zentaria.applapi.VariableLookup;
import com.zentaria.applapi.util.PlotDefaults;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

public class PlotFrameConfig extends PlotDefaults { public String getPlotName(int dim, ApplEnvironment env) {
    String[] velVars = VariableLookup.getNames(env, PhysicalQuantityID.VELOCITY, new String[0]);
    return buildExpression(velVars, env, env.getSelectedFrameType(), true, true);
  }

  /**
   * In 2D the U, p and rho plots get the spatial frame. For axisymmetric models a revolved plot of
   * U is also added from the feature found with dimension 2. In 3D only U and rho are set, and any
   * other dim changes nothing.
   */
  public void createResults(int dim, ApplEnvironment env, StudyFeature studyFeature, String selectedFrame)
  {
    if (dim == 2)
    {
      ResultsHelper.getPlot2D(env, selectedFrame, "U").getPlotGroup().set("frametype", "spatial");
      ResultsHelper.getPlot2D(env, selectedFrame, "p").getPlotGroup().set("frametype", "spatial");
      ResultsHelper.getPlot2D(env, selectedFrame, "rho").getPlotGroup().set("frametype", "spatial");

      if (env.isAxisymmetric())
      {
        PropFeature asm = (PropFeature)ResultsHelper.findFeature(env, selectedFrame, 2, false);
        ResultsHelper.addRevolvedPlot(env, asm.tag(), "U");
      }
    }
    else if (dim == 3)
    {
      ResultsHelper.getPlot3D(env, selectedFrame, "U").getPlotGroup().set("frametype", "spatial");
      ResultsHelper.getPlot3D(env, selectedFrame, "rho").getPlotGroup().set("frametype", "spatial");
    }
  } }
