/*
 * Creates the default result plots for the coupled flow and solid model, choosing plot groups by
 * space dimension. In 2D it builds a flow-and-stress group with surfaces and logarithmic arrows,
 * and a pressure contour group with deformation. Axisymmetric models get an extra revolved 3D
 * group. In 3D it builds one flow-and-stress group with volume arrows. When getPlotSelection finds
 * boundaries, it also adds a pressure group over a selection dataset. Every group it creates is
 * set to the spatial frame.
 */
package com.zentaria.multiphysics.fsi;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsNames;
import com.zentaria.applapi.PlotUtil;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.chem.util.DefaultResultPlots;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.solid.util.SolidDB;
import com.zentaria.transport.util.TransportDB;

import java.util.Iterator;

public class FlowResultPlots
  extends DefaultResultPlots
{
  /**
   * The dim argument does not enter the result. The name is built only from the displacement field
   * name and the frame currently selected in appl.
   */
  public String getDisplacementName(int dim, ApplEnvironment appl)
  {
    return createPlotName(PhysicsNames.fieldName(appl, PhysicalQuantityID.DISPLACEMENT, new String[0]), appl, appl.getSelectedFrameType(), true, true);
  }
  
  /**
   * A stdim other than 2 or 3 creates no plots. physTag names the dataset that the non-revolved
   * groups are built on.
   */
  public void createResults(int stdim, ApplEnvironment appl, StudyFeature study, String physTag)
  {
    String colorType2D = "Traffic";
    
    // "p" is the contour expression in both the 2D pressure group (20 levels) and the 3D one (10
    // levels).
    String presPlot3DTag = "p";
    String presColorVar = TransportDB.Var.jr.name();
    String velPlot2DName = "Flow_and_stress";
    String stressVar = SolidDB.Var.dm.name();
    String presVar = SolidDB.Var.V.name();
    if (stdim == 2)
    {
      ResultFeature res01 = PlotUtil.createPlotGroup(appl, physTag, stdim);
      res01.set("frametype", "spatial");
      PlotUtil.setLabel(appl, res01, velPlot2DName, false);
      ((PropFeature)PlotUtil.addSurface(res01, appl, stressVar)).set("colortable", colorType2D);
      PlotUtil.addSurface(res01, appl, presColorVar);
      PropFeature flowArrowPlot = PlotUtil.addArrowSurface(res01, appl, getArrowExpression(stdim, appl), stdim);
      // Arrow lengths scale logarithmically over a range of 100, the same settings used for the 3D
      // volume arrows.
      flowArrowPlot.set("arrowlength", "logarithmic");
      flowArrowPlot.set("logrange", "100");
      flowArrowPlot.set("color", "black");
      
      ResultFeature res02 = PlotUtil.createPlotGroup(appl, physTag, stdim);
      res02.set("frametype", "spatial");
      PlotUtil.setLabel(appl, res02, "Pressure", false);
      ((PropFeature)PlotUtil.addContour(res02, appl, presPlot3DTag)).set("number", 20);
      // Deformation is driven by the name of SolidDB.Var.V, the same variable the 3D flow group
      // deforms with.
      PlotUtil.addDeformation(res02, appl, presVar);
      if (appl.isAxisymmetric())
      {
        // The revolution dataset is built from physTag, and the group is created with dimension
        // stdim + 1, so 2 becomes 3. It repeats the stress and pressure-colour surfaces but adds
        // no arrows.
        ResultFeature res03 = PlotUtil.createPlotGroup(appl, ((PropFeature)PlotUtil.createRevolutionDataset(appl, physTag, stdim, false)).tag(), stdim + 1);
        res03.set("frametype", "spatial");
        PlotUtil.setLabel(appl, res03, "Flow_and_stress", true);
        ((PropFeature)PlotUtil.addSurface(res03, appl, stressVar)).set("colortable", colorType2D);
        PlotUtil.addSurface(res03, appl, presColorVar);
      }
    }
    else if (stdim == 3)
    {
      ResultFeature res01 = PlotUtil.createPlotGroup(appl, physTag, stdim);
      res01.set("frametype", "spatial");
      PlotUtil.setLabel(appl, res01, "Flow_and_stress", false);
      ((PropFeature)PlotUtil.addSurface(res01, appl, stressVar)).set("colortable", colorType2D);
      PropFeature flowArrowPlot = PlotUtil.addArrowVolume(res01, appl, getArrowExpression(stdim, appl));
      flowArrowPlot.set("arrowlength", "logarithmic");
      flowArrowPlot.set("logrange", "100");
      
      // The 2D arrows are fixed to black, but the 3D arrow colour is left to
      // PlotUtil.configureArrowColor.
      PlotUtil.configureArrowColor(flowArrowPlot, appl);
      PlotUtil.addDeformation3D(res01, appl, presVar);
      
      LocalSelection lSelect = getPlotSelection(appl);
      if (!lSelect.isEmpty())
      {
        ResultFeature presGroup = PlotUtil.createPlotGroup(appl, ((PropFeature)PlotUtil.createSelectionDataset(appl, physTag, lSelect)).tag(), stdim);
        presGroup.set("frametype", "spatial");
        PlotUtil.setLabel(appl, presGroup, "Pressure", false);
        // A surface of the constant expression "1" coloured uniform gray gives a neutral
        // background under the 10 pressure contours.
        PropFeature presSurface = PlotUtil.addSurface(presGroup, appl, "1");
        presSurface.set("coloring", "uniform");
        presSurface.set("color", "gray");
        ((PropFeature)PlotUtil.addContour(presGroup, appl, presPlot3DTag)).set("number", 10);
      }
    }
  }  
  
  /**
   * Starts from the entities one dimension below the maximum that are adjacent to the interface's
   * domain selection. It then adds the selection of every feature returned by feature() whose ID
   * is TransportDB.Res.iK or SolidDB.Res.aB.
   */
  protected LocalSelection getPlotSelection(ApplEnvironment appl) {
    Physics flappl = appl.getModelApplMode();
    
    Selection plotSel = SelectionUtil.toLocalSelection(SelectionUtil.adjacentEntities(flappl.selection(), appl.getSDimMax() - 1));
    for (Iterator i = flappl.feature().iterator(); i.hasNext();)
    {
      PhysicsFeature fl = (PhysicsFeature)i.next();
      if ((fl.getApplfeatureID().equals(TransportDB.Res.iK.name())) || (fl.getApplfeatureID().equals(SolidDB.Res.aB.name())))
      {
        plotSel = plotSel.union(fl.selection());
      }
    }
    return (LocalSelection)plotSel;
  }
}
