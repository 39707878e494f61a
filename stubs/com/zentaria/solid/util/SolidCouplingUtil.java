/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.Appl2Model;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** Helpers of the host's solid couplings. */
public final class SolidCouplingUtil {
  private SolidCouplingUtil() {
  }

  /** The types of the host's solid physics features. */
  public static String[] solidPhysicsTypes() {
    return SolidDomainNames.getNames();
  }

  /** The out-of-plane thickness by which edge terms of a planar 2D model are scaled. */
  public static Expression boundaryScaling(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
    return CouplingUtil.getThicknessFactor(model, env, feature);
  }
}
