/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.applapi.variables.MatrixExpression;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Expressions of solid mechanics. */
public final class SolidExprUtil {
  private SolidExprUtil() {
  }

  /** The out-of-plane thickness of a planar 2D interface: its d variable. */
  public static Expression thickness(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return new Expression(env.getModelApplMode().shortScopeDot() + "d");
  }

  /** The expression as a second-order tensor. */
  public static MatrixExpression toTensor(Appl2Model model, Expression expr) {
    return new MatrixExpression(expr);
  }
}
