/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.coupling.scaling;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.transport.util.CoefficientVariables;

/**
 * Two scaling coefficients of a turbulence model, taken at reference temperature. The node defines them as variables on its feature's selection (tscale1, tscale2).
 */
public class TemperatureScaling implements AppModeNode {
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    CoefficientVariables.define(model, env, feature, new String[] {"tscale1", "tscale2"}, createTemperatureCoefficients(model, env, feature));
  }

  protected Expression[] createTemperatureCoefficients(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return new Expression[0];
  }
}
