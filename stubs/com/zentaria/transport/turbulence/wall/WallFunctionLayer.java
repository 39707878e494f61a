/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.turbulence.wall;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.CoefficientVariables;

/**
 * Two coefficients of the wall functions of a turbulence model. The node defines them as variables on its feature's selection (wfcoef1, wfcoef2).
 */
public class WallFunctionLayer implements AppModeNode {
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    CoefficientVariables.define(model, env, feature, new String[] {"wfcoef1", "wfcoef2"}, computeWallFunctionValues(model, env, feature));
  }

  protected Expression[] computeWallFunctionValues(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return new Expression[0];
  }
}
