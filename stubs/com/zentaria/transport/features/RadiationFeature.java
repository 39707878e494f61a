/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.HeatTerms;

/**
 * A node of surface radiation on edges or points: the radiative flux on the part of the feature it
 * acts on (getRadiationSelection).
 */
public class RadiationFeature implements FeatureLayerBase, AppModeNode {
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    HeatTerms.addHeatTerm(model, HeatDB.Var.bk, getRadiationSelection(env, feature));
  }

  /** The part of the feature's selection the radiation acts on: all of it. */
  protected Selection getRadiationSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }
}
