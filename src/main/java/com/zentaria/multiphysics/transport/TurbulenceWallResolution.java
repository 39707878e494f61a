/*
 * Builds the default result plots for a flow model and hands the heat-transfer plots to
 * HeatPlotDefaults. createResults reads the RANS model from the checker property and adds a
 * velocity plot in 2D or 3D. For K_EPSILON, LOW_RE_K_EPSILON and SPALART_ALLMARAS it also adds a
 * wall-resolution plot. It then picks the dataset tag for the heat plots: in 3D this can be a
 * selection dataset over the walls that getWallSelection gathers. getPlotName gives the scoped
 * temperature field name, or null.
 */
package com.zentaria.multiphysics.transport;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FieldUtil;
import com.zentaria.applapi.PlotUtil;
import com.zentaria.applapi.util.DefaultPlotsBase;
import com.zentaria.applapi.util.SelectionUtil;
import com.zentaria.heat.util.HeatPlotDefaults;
import com.zentaria.model.internal.LocalSelection;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.model.internal.physics.Physics;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.properties.HeatTransferChecker;
import com.zentaria.transport.util.TransportDB;
import com.zentaria.transport.util.TurbModelEnum;
import com.zentaria.util.methods.ArrayMethods;

import java.util.Iterator;

public class TurbulenceWallResolution
  extends DefaultPlotsBase
{
  public TurbulenceWallResolution() {}
  
  /**
   * Returns the first temperature field name with the physics scope prefix. Returns null when
   * dim is negative or no temperature field tag exists.
   */
  public String getPlotName(int dim, ApplEnvironment env)
  {
    // The physics interface of the model supplies the scope prefix put in front of the field name.
    Physics heatAppMode = env.getModelApplMode();
    String fieldName = PhysicalQuantityID.TEMPERATURE.fieldName();
    
    // Both conditions must hold, or the method returns null. The contains check comes before the
    // lookup whose first element is read on the next line.
    if ((dim >= 0 && ArrayMethods.contains(env.getFieldTags(), fieldName)))
    {
      // No separator is added here, so the result is shortScopeDot() immediately followed by the
      // first name returned for the temperature field.
      return new StringBuilder().append(heatAppMode.shortScopeDot()).append(FieldUtil.getFieldNames(env, fieldName)[0]).toString();
    }
    return null;
  }
  
  public void createResults(int dim, ApplEnvironment env, StudyFeature studyFeature, String dataset)
  {
    // Stays at NONE when the checker property is absent. For NONE, neither switch below adds a
    // wall-resolution plot.
    TurbModelEnum.RANSModel ransModel = TurbModelEnum.RANSModel.NONE;
    // getProp and the cast run only when the property exists, so ransModel otherwise stays NONE.
    if (env.hasProp(TransportDB.Res.hX.name()))
    {
      // The cast needs the stored property object to be a HeatTransferChecker at runtime.
      HeatTransferChecker htmsc = (HeatTransferChecker)env.getProp(TransportDB.Res.hX.name());
      ransModel = htmsc.getRansModel(env);
    }
    
    // The same velocity expression name feeds the 2D surface, revolved boundary and 3D slice
    // plots.
    String velDep = TransportDB.Var.jr.name();
    

    // Only dim 2 and dim 3 get velocity and wall-resolution plots. Any other dim goes straight to
    // the heat-plot dataset choice below.
    if (dim == 2)
    {
      ResultFeature dp;
      
      // Non-axisymmetric 2D plots on dataset directly. Axisymmetric 2D first builds a revolution
      // dataset and plots on its boundary, passing true as the last setLabel argument.
      if (!env.isAxisymmetric())
      {
        dp = PlotUtil.createSurfacePlot(env, dataset, velDep);
        PlotUtil.setLabel(env, dp, "Velocity", false);
      }
      else
      {
        // A new revolution dataset is created on every call, and its tag becomes the input of the
        // boundary plot.
        dp = PlotUtil.createBoundaryPlot(env, ((PropFeature)PlotUtil.createRevolutionDataset(env, dataset, dim, false)).tag(), velDep);
        PlotUtil.setLabel(env, dp, "Velocity", true);
      }
      
      PropFeature propFeature;
      // The cases differ in their expression. K_EPSILON plots aV and rewrites the color
      // expression, while the other two plot dK and keep whatever addColorFeature set.
      switch (ransModel)
      {
      case K_EPSILON: 
      {
        String wallDep = TransportDB.Var.aV.name();
        ResultFeature lrFeature = PlotUtil.createLinePlot(dim, env, dataset, wallDep);
        PlotUtil.setLabel(env, lrFeature, "Wall Resolution", false);
        lrFeature.set("linetype", "tube");
        // The returned color feature is kept so that its expression can be set and then edited.
        propFeature = PlotUtil.addColorFeature(lrFeature, env);
        // This must run before the next statement, which reads expr back and appends to it. For
        // example, a stored expr of "X" becomes "X-11.06".
        PlotUtil.setColorExpression(propFeature, env, wallDep);
        // Offset the plotted expression by a constant
        propFeature.set("expr", new StringBuilder().append(propFeature.getString("expr")).append("-11.06").toString());
        break;
      }
      case LOW_RE_K_EPSILON: 
      case SPALART_ALLMARAS: 
      {
        // The literal 2 equals dim inside this branch.
        ResultFeature lrFeature = PlotUtil.createLinePlot(2, env, dataset, TransportDB.Var.dK.name());
        PlotUtil.setLabel(env, lrFeature, "Wall Resolution", false);
        lrFeature.set("linetype", "tube");
        // The return value is ignored here, so the color expression stays at its default from
        // addColorFeature.
        PlotUtil.addColorFeature(lrFeature, env);
        break;
      }
      default:
        break;
      }
    }
    else if (dim == 3)
    {
      // In 3D the velocity plot is a slice plot, and isAxisymmetric() is passed through as the
      // label flag.
      PlotUtil.setLabel(env, PlotUtil.createSlicePlot(env, dataset, velDep), "Velocity", env.isAxisymmetric());
      
      // The 3D wall-resolution plots are boundary plots on dataset, without the tube line type or
      // color feature used in 2D.
      switch (ransModel)
      {
      case K_EPSILON: 
        ResultFeature vfprop = PlotUtil.createBoundaryPlot(env, dataset, TransportDB.Var.aV.name());
        PlotUtil.setLabel(env, vfprop, "Wall Resolution", false);
        break;
      case LOW_RE_K_EPSILON: 
      case SPALART_ALLMARAS: 
        vfprop = PlotUtil.createBoundaryPlot(env, dataset, TransportDB.Var.dK.name());
        PlotUtil.setLabel(env, vfprop, "Wall Resolution", false);
        break;
      default:
        break;
      }
      
    }
    
    // Holds either the new selection dataset's tag or dataset itself, and is cast to String at the
    // HeatPlotDefaults call.
    Object scopeTagForTtpTcp = null;
    
    // In 3D the heat plots use a selection dataset over the walls. If that selection is empty they
    // fall back to dataset, as every other dimension does.
    if (dim == 3)
    {
      // getWallSelection is protected, so a subclass that overrides it changes which walls the 3D
      // heat plots cover.
      LocalSelection wallSelection = getWallSelection(env);
      
      if (!wallSelection.isEmpty())
      {
        // A selection dataset is created only for a non-empty wall selection. It restricts dataset
        // to those walls, and its tag replaces dataset.
        PropFeature ttpTcpPf = (PropFeature)PlotUtil.createSelectionDataset(env, dataset, wallSelection);
        scopeTagForTtpTcp = ttpTcpPf.getTag();
      }
      else {
        scopeTagForTtpTcp = dataset;
      }
    }
    else {
      scopeTagForTtpTcp = dataset;
    }
    
    // The heat plots are added for every dim and every RANS model, including NONE.
    HeatPlotDefaults.addDefaultPlots(dim, env, studyFeature, (String)scopeTagForTtpTcp);
  }
  
  /**
   * Starts from the entities of dimension getSDimMax()-1 that are adjacent to the physics
   * selection (for getSDimMax() 3 that is dimension 2). It then unions in the selection of each
   * feature whose ID equals TransportDB.Res.iK.name().
   */
  protected LocalSelection getWallSelection(ApplEnvironment applEnvironment)
  {
    Physics heatAppMode = applEnvironment.getModelApplMode();
    Selection s = SelectionUtil.asSelection(SelectionUtil.adjacent(heatAppMode.selection(), applEnvironment.getSDimMax() - 1));
    
    // Add the selections of all wall features of the physics interface
    Iterator it = heatAppMode.feature().iterator();
    for (; it.hasNext();)
    {
      // The raw Iterator needs this cast, which needs every feature in the list to be a
      // PhysicsFeature.
      PhysicsFeature pysFeat = (PhysicsFeature)it.next();
      // equals is called on the feature's ID, so the ID must not be null. Features with other IDs
      // leave s unchanged.
      if (pysFeat.getApplfeatureID().equals(TransportDB.Res.iK.name())) {
        s = s.union(pysFeat.selection());
      }
    }
    
    // The cast needs asSelection and union to yield a LocalSelection at runtime, or a
    // ClassCastException is thrown.
    return (LocalSelection)s;
  }
}
