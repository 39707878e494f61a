/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.transport.features.FixedDimensionFeature;

/** The heat transfer interface's heat flux feature on entities of a given dimension. */
public class HeatFluxFeatureBase extends FixedDimensionFeature {
  public HeatFluxFeatureBase(ApplEnvironment env, ResourceDataBase res, int edim) {
    super(res, env, edim);
  }
}
