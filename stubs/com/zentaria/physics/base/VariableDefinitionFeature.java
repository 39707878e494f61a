/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.base;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;

/**
 * A node that defines one variable of its feature, the displacement gradient, from what
 * computeDisplacementGradient gives.
 */
public class VariableDefinitionFeature implements FeatureLayerBase, AppModeNode {
  /** The expression of the variable; none by default. */
  protected Expression computeDisplacementGradient(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return null;
  }

  @Override
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Expression value = computeDisplacementGradient(model, env, feature);
    if (value != null) {
      model.recordVariable(env.getModelApplMode().shortScopeDot() + "displacementGradient", value, feature.selection(), null);
    }
  }
}
