/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.fluid.features;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.TransportDB;

/**
 * A scaled expression of a turbulence model. The node defines it as a variable on its feature's selection (scaled).
 */
public class ScaledExpressionProvider implements AppModeNode {
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    model.recordVariable(env.getModelApplMode().shortScopeDot() + "scaled", getScaledExpression(model, feature), feature.selection(), null);
  }

  protected Expression getScaledExpression(Appl2Model model, PhysicsFeature feature) {
    return new Expression("1");
  }
}
