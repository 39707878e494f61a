/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.heat.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PlotUtil;
import com.zentaria.model.internal.ResultFeature;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** The heat transfer interface's default plots: its temperature. */
public final class HeatPlotDefaults {
  private HeatPlotDefaults() {
  }

  public static void addDefaultPlots(int dim, ApplEnvironment env, StudyFeature study, String dataset) {
    ResultFeature group = PlotUtil.createPlotGroup(env, dataset, dim);
    PlotUtil.setLabel(env, group, "Temperature", false);
    PlotUtil.addSurface(group, env, env.getModelApplMode().shortScopeDot() + PhysicalQuantityID.TEMPERATURE.fieldName());
  }
}
