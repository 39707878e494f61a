/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.util;

import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Expression helpers of the physics interfaces. */
public final class PhysicsExprUtil {
  private PhysicsExprUtil() {
  }

  /** The expression evaluated with the feature's own parameter values. */
  public static Expression scopeToFeature(Expression expr, PhysicsFeature feature) {
    return new Expression(feature.getTag() + "(" + expr + ")");
  }
}
