/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.heat;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.HeatTerms;

/**
 * The heat transfer interface's boundary radiation (emission on a wall, in its plane or not): its
 * radiative flux on the interior part of its selection (getInteriorSelection).
 */
public class RadiationBoundaryFeature extends PhysicsFeatureBase {
  private final boolean inPlane;

  public RadiationBoundaryFeature(ApplEnvironment env, boolean inPlane) {
    super("RadiationBoundary", "Boundary radiation", "rb", env);
    this.inPlane = inPlane;
  }

  @Override
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    HeatTerms.defineEmission(model, getInteriorSelection(env, feature));
  }

  /** The part of the feature's selection the base radiation goes on: all of it. */
  protected Selection getInteriorSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }

  /** A boundary feature: it goes on the interface's boundaries. */
  @Override
  public int getEntityDimension() {
    return env.getSDimMax() - 1;
  }
}
