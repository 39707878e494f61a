/*
 * Builds the default plots for the thermoacoustic coupling and names its displacement and plot
 * variables. In 2D createResults makes surface plots of acoustic pressure and V, plus a
 * temperature plot that moves to a revolved dataset when the model is axisymmetric. In 3D it makes
 * a displacement plot of u, a temperature volume plot and a pressure slice plot. Other dimensions
 * produce no plots.
 */
package com.zentaria.multiphysics.thermoacoustic;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FieldNameUtil;
import com.zentaria.applapi.ResultsUtil;
import com.zentaria.applapi.util.ResultsProviderBase;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

public class ThermoacousticResults extends ResultsProviderBase
{
  public String getDisplacementName(int solution, ApplEnvironment envAppl)
  {
    return formatVariable(FieldNameUtil.getFieldName(envAppl, PhysicalQuantityID.DISPLACEMENT, new String[0]),
             envAppl, envAppl.getSelectedFrameType(), true, true);
  }


  public String getPlotName(int solution, ApplEnvironment envAppl)
  {
    // A solution index of 0 or more gets aA formatted for the selected frame, with both flags
    // false; a negative index such as -1 gets null.
    if (solution>=0)
      return formatVariable(AcoDB.Var.aA.name(), envAppl, envAppl.getSelectedFrameType(), false, false);
    else
      return(null);
  }


  public void createResults(int solvedPhysicsDims,
                            ApplEnvironment envAppl,
                            StudyFeature studyFeature,
                            String meshTag)
  {
    // Only 2 and 3 are handled; any other value creates nothing.
    if (solvedPhysicsDims == 2)
    {
      ResultFeature rf = ResultsUtil.createSurfacePlot(envAppl, meshTag, AcoDB.Var.aA.name());
      ResultsUtil.setPlotName(envAppl, rf, "Acoustic_pressure", false);

      // Unlike AcousticPiezoResults, this V plot gets no deformation added.
      rf = ResultsUtil.createSurfacePlot(envAppl, meshTag, SolidDB.Var.V.name());
      ResultsUtil.setPlotName(envAppl, rf, "Displacement", false);

      if (envAppl.isAxisymmetric())
      {
        // The revolution dataset is built from the mesh with the arguments 2 and false, and the
        // temperature volume plot is placed on that dataset's tag.
        PropFeature geom = (PropFeature)ResultsUtil.createRevolutionDataset(envAppl, meshTag, 2, false);
        rf = ResultsUtil.createVolumePlot(envAppl, geom.tag(), "T");
        ResultsUtil.setPlotName(envAppl, rf, "Temperature", false);
      }
      else
      {
        rf = ResultsUtil.createSurfacePlot(envAppl, meshTag, "T");
        ResultsUtil.setPlotName(envAppl, rf, "Temperature", false);
      }
    }
    else if (solvedPhysicsDims == 3)
    {
      // In 3D a dedicated displacement plot of u replaces the V surface plot used in 2D.
      ResultFeature rf = ResultsUtil.createDisplacementPlot(envAppl, meshTag, "u");
      ResultsUtil.setPlotName(envAppl, rf, "Displacement", false);
      
      rf = ResultsUtil.createVolumePlot(envAppl, meshTag, "T");
      ResultsUtil.setPlotName(envAppl, rf, "Temperature", false);
      
      rf = ResultsUtil.createSlicePlot(envAppl, meshTag, AcoDB.Var.aA.name());
      ResultsUtil.setPlotName(envAppl, rf, "Acoustic_pressure", false);
    }
  }


}
