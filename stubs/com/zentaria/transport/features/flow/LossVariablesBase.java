/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.CoefficientVariables;

/**
 * Two coefficients of a turbulence model from the viscous losses. The node defines them as variables on its feature's selection (loss1, loss2).
 */
public class LossVariablesBase implements AppModeNode {
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    CoefficientVariables.define(model, env, feature, new String[] {"loss1", "loss2"}, computeLossVariables(model, env, feature));
  }

  protected Expression[] computeLossVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return new Expression[0];
  }
}
