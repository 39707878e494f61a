/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.HeatDB;
import com.zentaria.transport.util.HeatTerms;

/**
 * The heat transfer interface's surface radiation feature: the radiosity of the surfaces on the
 * part of its selection that radiates (getRadiatingSelection), and its flux in the heat equation.
 */
public class Surf2SurfRadiationModel extends PhysicsFeatureBase implements AppModeNode {
  /** How the surfaces radiate. */
  public enum RadiationType {
    SURFACE_TO_SURFACE, SURFACE_TO_AMBIENT
  }

  protected final RadiationType radiationType;
  private final boolean fanFeature;

  public Surf2SurfRadiationModel(ResourceDataBase res, ApplEnvironment env, RadiationType type, boolean fanFeature) {
    super(res, env);
    this.radiationType = type;
    this.fanFeature = fanFeature;
  }

  @Override
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    HeatTerms.defineEmission(model, getRadiatingSelection(env, feature));
  }

  @Override
  public void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    HeatTerms.addHeatTerm(model, HeatDB.Var.bk, getRadiatingSelection(env, feature));
  }

  /** The part of the feature's selection that radiates: all of it. */
  protected Selection getRadiatingSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }

  /** A boundary feature: it goes on the interface's boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
