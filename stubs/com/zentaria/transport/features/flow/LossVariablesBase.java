/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;

/**
 * Two coefficients of a turbulence model from the viscous losses. The node defines them as variables on its feature's selection (loss1, loss2).
 */
public class LossVariablesBase implements AppModeNode {
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Expression[] values = computeLossVariables(model, env, feature);
    String[] names = {"loss1", "loss2"};
    for (int i = 0; i < values.length && i < names.length; i++) {
      model.recordVariable(env.getModelApplMode().shortScopeDot() + names[i], values[i], feature.selection(), null);
    }
  }

  protected Expression[] computeLossVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return new Expression[0];
  }
}
