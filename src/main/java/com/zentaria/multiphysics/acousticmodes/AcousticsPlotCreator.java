/*
 * Builds the default plots for the acoustics–structure mode. createResults branches on space
 * dimension. In 2D it makes a displacement plot and an acoustic pressure plot, and for
 * axisymmetric models it adds a nested pair in a separate plot group. In 3D the pressure is shown
 * through a slice result. getPlotName always resolves to the displacement name.
 */
package com.zentaria.multiphysics.acousticmodes;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.QuantityResolver;
import com.zentaria.applapi.ResultFeatureUtil;
import com.zentaria.applapi.util.DefaultPlotCreator;
import com.zentaria.model.internal.PropFeature;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;
import com.zentaria.solid.util.AcoDB;
import com.zentaria.solid.util.SolidDB;

public class AcousticsPlotCreator extends DefaultPlotCreator {
  public String getDisplacementName(int dim, ApplEnvironment appl) {
    // Resolves the displacement quantity for this environment and builds the name in the currently
    // selected frame. The dim argument is not used.
    return buildPlotName(QuantityResolver.resolve(appl, PhysicalQuantityID.DISPLACEMENT, new String[0]), appl, appl.getSelectedFrameType(), true, true);
  }
  
  public String getPlotName(int plotType, ApplEnvironment appl) {
    // Every plot type gets the displacement name. plotType is passed only as the unused dimension
    // argument.
    return getDisplacementName(plotType, appl);
  }
  
  public void createResults(int dim, ApplEnvironment appl, StudyFeature studyFeature, String studyTag) {
    // Dimensions other than 2 and 3 create no results.
    if (dim == 2) {
      ResultFeature volResult = ResultFeatureUtil.createResult(appl, studyTag, SolidDB.Var.V.name());
      ResultFeatureUtil.initResult(volResult, appl);
      ResultFeatureUtil.addPlotLayer(appl, volResult, "Displacement", false);
      ResultFeature acoResult = ResultFeatureUtil.createResult(appl, studyTag, AcoDB.Var.aA.name());
      ResultFeatureUtil.addPlotLayer(appl, acoResult, "Acoustic_pressure", false);
      ResultFeatureUtil.applyDefaults(acoResult, appl);
      // The pressure plot uses the "WaveLight" color table with colortablesym turned on.
      acoResult.set("colortable", "WaveLight");
      acoResult.set("colortablesym", true);
      // Axisymmetric models get an extra plot group, created with dimension 2 and flag true. It
      // holds nested copies of both plots, whose layers are added with the flag true instead of
      // false.
      if (appl.isAxisymmetric()) {
        PropFeature plotGroup = ResultFeatureUtil.createPlotGroup(appl, studyTag, 2, true);
        volResult = ResultFeatureUtil.createNestedResult(appl, plotGroup.tag(), SolidDB.Var.V.name());
        ResultFeatureUtil.attachResult(volResult, plotGroup, appl, false);
        ResultFeatureUtil.addPlotLayer(appl, volResult, "Displacement", true);
        acoResult = ResultFeatureUtil.createNestedResult(appl, plotGroup.tag(), AcoDB.Var.aA.name());
        ResultFeatureUtil.addPlotLayer(appl, acoResult, "Acoustic_pressure", true);
        acoResult.set("colortable", "WaveLight");
        acoResult.set("colortablesym", true);
      } 
    } else if (dim == 3) {
      ResultFeature volResult = ResultFeatureUtil.createResult(appl, studyTag, SolidDB.Var.V.name());
      ResultFeatureUtil.initResult(volResult, appl);
      ResultFeatureUtil.addPlotLayer(appl, volResult, "Displacement", false);
      // In 3D the color settings go on the child feature tagged "mslc1" rather than on the slice
      // result itself, so that child must exist under that tag.
      ResultFeature acoResult = ResultFeatureUtil.createSliceResult(appl, studyTag, AcoDB.Var.aA.name());
      ResultFeatureUtil.addPlotLayer(appl, acoResult, "Acoustic_pressure", false);
      ResultFeature mSlc = acoResult.feature("mslc1");
      mSlc.set("colortable", "WaveLight");
      mSlc.set("colortablesym", true);
    } 
  }
}
