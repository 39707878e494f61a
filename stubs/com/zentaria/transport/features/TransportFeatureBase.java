/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.EVAL;
import com.zentaria.model.internal.Selection;
import com.zentaria.model.internal.physics.PhysicsFeature;

/**
 * The host's base of transport features. A feature that gives a power density adds it as a heat
 * source on its selection.
 */
public class TransportFeatureBase extends PhysicsFeatureBase {
  /** The ids of the interfaces the feature acts in: its own. */
  protected final String[] modeIds;

  public TransportFeatureBase(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
    this.modeIds = new String[] {env.getApplModeID()};
  }

  @Override
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Expression source = getPowerDensityVariable(model, env, feature, EVAL.VARIABLES);
    if (source != null) {
      model.recordEquation("heat source", source, getSelection(env, feature));
    }
  }

  /** The power density the feature gives; none by default. */
  protected Expression getPowerDensityVariable(Appl2Model model, ApplEnvironment env, PhysicsFeature feature, EVAL eval) {
    return null;
  }

  public Selection getSelection(ApplEnvironment env, PhysicsFeature feature) {
    return feature.selection();
  }
}
