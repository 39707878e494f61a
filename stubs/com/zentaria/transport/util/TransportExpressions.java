/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.PhysicsFeature;

public class TransportExpressions {

  /** The flux of a variable through a feature's boundary: the variable times the test of its field. */
  public static Expression boundaryFlux(Appl2Model model, ApplEnvironment env, PhysicsFeature feature, VariableDataBase variable) {
    return model.variable(variable).times(model.variable(variable).test());
  }
}
