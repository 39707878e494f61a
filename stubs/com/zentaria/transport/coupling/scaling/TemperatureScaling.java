/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.coupling.scaling;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;

/**
 * Two scaling coefficients of a turbulence model, taken at reference temperature. The node defines them as variables on its feature's selection (tscale1, tscale2).
 */
public class TemperatureScaling implements AppModeNode {
  public void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    Expression[] values = createTemperatureCoefficients(model, env, feature);
    String[] names = {"tscale1", "tscale2"};
    for (int i = 0; i < values.length && i < names.length; i++) {
      model.recordVariable(env.getModelApplMode().shortScopeDot() + names[i], values[i], feature.selection(), null);
    }
  }

  protected Expression[] createTemperatureCoefficients(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return new Expression[0];
  }
}
