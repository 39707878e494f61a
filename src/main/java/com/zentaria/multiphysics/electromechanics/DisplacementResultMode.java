/*
 * Builds the default result plots for an electromechanics study and names the displacement
 * expression used for deformation. createResults branches on the space dimension and returns
 * without creating anything when it is neither 2 nor 3. The 2D branch makes separate plots for
 * potential and displacement, and adds a revolution when the model is axisymmetric. The 3D branch
 * makes a deformation plot group for displacement and a surface plot group for potential.
 * getDeformationExpression and getDisplacementName build the same frame-qualified displacement
 * expression.
 */
package com.zentaria.multiphysics.electromechanics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ApplModeUtil;
import com.zentaria.applapi.ResultDefaultsBase;
import com.zentaria.applapi.ResultUtil;
import com.zentaria.maxwell.util.MaxwellDB;
import com.zentaria.mems.util.MemsModeSettings;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.solid.util.SolidDB;

public class DisplacementResultMode extends ResultDefaultsBase {
  /**
   * Displacement in the selected frame. This is the same expression that getDisplacementName
   * returns.
   */
  public String getDeformationExpression(int dim, ApplEnvironment applEnv) {
    // The two trailing true flags are passed unchanged to getFrameExpression, and the frame comes
    // from the environment's current selection.
    return this.getFrameExpression(ApplModeUtil.getVariable(applEnv, PhysicalQuantityID.DISPLACEMENT, new String[0]), applEnv, applEnv.getSelectedFrameType(), true, true);
  }

  public void createResults(int sdim, ApplEnvironment applEnv, StudyFeature study, String resultFeatureTag) {
    MemsModeSettings ama = new MemsModeSettings(applEnv.getModelApplMode(), applEnv);
    // The ALE flag is only used in the 3D branch, where it is passed to addDeformation.
    boolean ale = ama.isActive();
    if ( sdim == 2 ) {
      PropFeature myresultFeature = ResultUtil.createPlot(applEnv, resultFeatureTag, "V");
      // The tag is taken from the container's container, two levels above the plot, because the
      // frame type is set on that enclosing result and not on the plot.
      String idStr = ((ResultFeature) myresultFeature.getContainer().getContainer()).tag();
      ResultUtil.setPlotName(applEnv, (ResultFeature) myresultFeature, "Electric_potential", false);
      // This has to run after the plot is created, because the result tag it uses comes from that
      // plot.
      applEnv.getModel().result(idStr).set("frametype", "spatial");//set frame to "spatial"
      
      ResultFeature disp = (ResultFeature) ResultUtil.createPlot(applEnv, resultFeatureTag, "u");
      ResultUtil.setPlotName(applEnv, disp, "Displacement", false);
      // The revolution uses dimension 2 and is added only for axisymmetric models; 2D planar
      // models skip it.
      if (applEnv.isAxisymmetric()) 
        ResultUtil.addRevolution(applEnv, resultFeatureTag, 2, false); 
    } else if (sdim == 3) {
      // The displacement group takes its expression name from SolidDB.Var.V, while the potential
      // group below uses the literal "V".
      ResultFeature disp = ResultUtil.createDeformationPlotGroup(applEnv, resultFeatureTag, SolidDB.Var.V.name());
      ResultUtil.setPlotName(applEnv, disp, "Displacement", false);
      ResultUtil.addDeformation(disp, applEnv, ale);
      ResultFeature potentialPlot = ResultUtil.createSurfacePlotGroup(applEnv, resultFeatureTag, "V");
      ResultUtil.setPlotName(applEnv, potentialPlot, "Potential", false);
    } 
  }

  public String getPlotName(int sdim, ApplEnvironment applEnv) {
    // Any negative sdim gives null. Every other value, including 0 and 1, gives the same scoped
    // name.
    if (sdim < 0) 
      return null; 
    // The name is the mode's scope prefix followed by the name of MaxwellDB.Var.dZ.
    return applEnv.getModelApplMode().scopeDot() + MaxwellDB.Var.dZ.name();
  }

  public String[] getExpressions(int sdim, ApplEnvironment applEnv) {
    // Always null, so this mode supplies no explicit expression list.
    return null;
  }

  public String getDisplacementName(int sdim, ApplEnvironment applEnv) {
    // Builds the same expression as getDeformationExpression, so the two methods must be changed
    // together.
    return this.getFrameExpression(ApplModeUtil.getVariable(applEnv, PhysicalQuantityID.DISPLACEMENT, new String[0]), applEnv, applEnv.getSelectedFrameType(), true, true);
  }
}
