/*
 * Builds the default result plots for both acoustic-piezo modes and supplies the displacement
 * variable name used for plot naming. createResults branches on the solved dimension: 2 gives
 * plots of displacement, potential and acoustic pressure on surfaces, and 3 gives a volume plot
 * and two slice plots. Any other dimension creates nothing.
 */
package com.zentaria.multiphysics.acoustopiezo;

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

public class AcousticPiezoResults extends ResultsProviderBase
{
  public String getDisplacementName(int solution, ApplEnvironment envAppl)
  {
    // Looks up the field name of the displacement quantity and formats it for the frame selected
    // in the environment; the two true flags are passed on to formatVariable as they are.
    return formatVariable(FieldNameUtil.getFieldName(envAppl, PhysicalQuantityID.DISPLACEMENT, new String[0]),
             envAppl, envAppl.getSelectedFrameType(), true, true);
  }
  
  
  public String getPlotName(int solution, ApplEnvironment envAppl)
  {
    // Every solution index gets the same name, the displacement name.
    return getDisplacementName(solution, envAppl);
  }
  
  
  public void createResults(int solvedPhysicsDims,
                            ApplEnvironment envAppl,
                            StudyFeature studyFeature,
                            String meshTag)
  {
    // Only 2 and 3 are handled; a value such as 1 returns without creating a plot.
    if (solvedPhysicsDims == 2)
    {
      ResultFeature rf = ResultsUtil.createSurfacePlot(envAppl, meshTag, SolidDB.Var.V.name());
      // Deformation is added to the V plot only; the potential and pressure plots get none.
      ResultsUtil.addDeformation(rf, envAppl);
      ResultsUtil.setPlotName(envAppl, rf, "Displacement", false);

      // In an axisymmetric 2D model the potential is drawn as a volume plot on a dataset revolved
      // from the mesh, and its setPlotName call passes true where all the others pass false.
      if (envAppl.isAxisymmetric())
      {
        PropFeature geom = (PropFeature)ResultsUtil.createRevolutionDataset(envAppl, meshTag, 2, false);
        rf = ResultsUtil.createVolumePlot(envAppl, geom.tag(), "V");
        ResultsUtil.setPlotName(envAppl, rf, "Potential", true);
      }
      else
      {
        rf = ResultsUtil.createSurfacePlot(envAppl, meshTag, "V");
        ResultsUtil.setPlotName(envAppl, rf, "Potential", false);
      }

      rf = ResultsUtil.createSurfacePlot(envAppl, meshTag, AcoDB.Var.aA.name());
      ResultsUtil.configurePressurePlot(rf, envAppl);
      ResultsUtil.setPlotName(envAppl, rf, "Acoustic_pressure", false);
      // The pressure plot gets the WaveLight color table with the symmetric option on.
      rf.set("colortable", "WaveLight");
      rf.set("colortablesym", true);
    }
    else if (solvedPhysicsDims == 3)
    {
      ResultFeature rf = ResultsUtil.createVolumePlot(envAppl, meshTag, SolidDB.Var.V.name());
      ResultsUtil.addDeformation(rf, envAppl);
      ResultsUtil.setPlotName(envAppl, rf, "Displacement", false);
      
      rf = ResultsUtil.createSlicePlot(envAppl, meshTag, "V");
      ResultsUtil.setPlotName(envAppl, rf, "Potential", false);
      
      rf = ResultsUtil.createSlicePlot(envAppl, meshTag, AcoDB.Var.aA.name());
      ResultsUtil.setPlotName(envAppl, rf, "Acoustic_pressure", false);
      // In 3D the color table is set on the mslc1 child of the slice plot, not on the plot itself
      // as in the 2D branch.
      rf.feature("mslc1").set("colortable", "WaveLight");
      rf.feature("mslc1").set("colortablesym", true);
    }
  }
  
}
