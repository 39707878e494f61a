/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.PhysicsFeature;
import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.applapi.variables.Expression;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.Selection;

/** Helpers for features. */
public final class ApplFeatureUtil {
  private ApplFeatureUtil() {
  }

  /** A variable of the interface, by its scoped name, as the feature's selection sees it. */
  public static Expression lookupVariable(ApplEnvironment env, VariableDataBase variable, Selection selection) {
    return new Expression(env.getModelApplMode().shortScopeDot() + variable.name());
  }

  /** The space dimensions a feature's terms are integrated in: the given ones. */
  public static SpaceDimension[] integrationDims(PhysicsFeature feature, Object geomInfo, SpaceDimension[] sdims, int edim) {
    return sdims;
  }
}
