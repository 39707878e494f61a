/*
 * A plot creator that passes result creation for every dimension directly to HeatResultsUtil and
 * keeps the inherited plot naming.
 */
package com.zentaria.multiphysics.electroheat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.DefaultPlotCreator;
import com.zentaria.heat.util.HeatResultsUtil;
import com.zentaria.model.internal.StudyFeature;

public class HeatResultsCreator extends DefaultPlotCreator {
  public void createResults(int dim, ApplEnvironment appl, StudyFeature studyFeature, String studyTag) {
    HeatResultsUtil.createResults(dim, appl, studyFeature, studyTag);
  }
}
