/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.fluid.variables;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.TransportDB;

/**
 * An expression of the flow at a reference state: the fluid property en. The node defines it as a variable on its feature's selection (refstate).
 */
public class ReferenceVariableBase implements AppModeNode {
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    model.recordVariable(env.getModelApplMode().shortScopeDot() + "refstate", getReferenceExpression(model, feature), feature.selection(), null);
  }

  protected Expression getReferenceExpression(Appl2Model model, PhysicsFeature feature) {
    return model.variable(TransportDB.Var.en);
  }
}
