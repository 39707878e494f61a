/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Expressions the solid mechanics features share. */
public final class SolidExpressionUtil {
  private SolidExpressionUtil() {
  }

  /** The factor a term on edges of a planar 2D model takes: the out-of-plane thickness of the interface. */
  public static Expression edgeFactor(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return new Expression(env.getModelApplMode().shortScopeDot() + "d");
  }
}
