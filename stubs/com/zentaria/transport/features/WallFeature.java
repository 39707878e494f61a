/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.HeatTerms;

/**
 * The heat transfer interface's wall feature (thermal insulation or wall heat flux) on the part of
 * its selection it is active on (getActiveSelection).
 */
public class WallFeature extends PhysicsFeatureBase implements AppModeNode {
  public WallFeature(ApplEnvironment env) {
    super("WallFeature", "Wall", "wl", env);
  }

  public WallFeature(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    HeatTerms.addHeatTerm(model, HeatDB.Var.dB, getActiveSelection(env, feature));
  }

  /** The part of the feature's selection the wall feature is active on: all of it. */
  protected Selection getActiveSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }

  /** The factor a wall term on the selection takes: the wall thickness factor of the feature. */
  protected Expression getWallFactor(Appl2Model model, ApplEnvironment env, PhysicsFeature feature, Selection selection) {
    return model.featureVariable("wallfactor", feature);
  }

  /** A boundary feature: it goes on the interface's boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
