/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.fluid;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.HeatDB;

/**
 * A node of a flow wall: the wall heat flux (dB) on the part of the wall it is effective on
 * (getEffectiveSelection).
 */
public class WallFeatureBase implements FeatureLayerBase, AppModeNode {
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Selection effective = getEffectiveSelection(env, feature);
    if (!effective.isEmpty()) {
      model.recordVariable(model.scopedName(HeatDB.Var.dB), "0", effective, null);
    }
  }

  /** The part of the feature's selection the node is effective on: all of it. */
  protected Selection getEffectiveSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }
}
