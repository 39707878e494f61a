/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.MatrixExpression;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Expressions of the host's solid mechanics. */
public final class SolidExpressions {
  private SolidExpressions() {
  }

  /** Whether domain terms are scaled: by the out-of-plane thickness, in a planar 2D model. */
  public static boolean hasScaling(ApplEnvironment env) {
    return env.getNSDims() == 2 && !env.isAxisymmetric();
  }

  public static Expression scaling(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return CouplingUtil.getThicknessFactor(model, env, feature);
  }

  public static MatrixExpression toTensor(Appl2Model model, Expression value) {
    return new MatrixExpression(value);
  }
}
