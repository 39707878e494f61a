/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.applapi.util.SpaceDimension;
import com.zentaria.model.internal.Model;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The components a feature's terms are taken in. */
public final class ComponentUtil {
  private ComponentUtil() {
  }

  /** The components of the given space dimensions a feature on entities of dimension edim acts in: all of them. */
  public static SpaceDimension[] getComponents(PhysicsFeature feature, Model component, SpaceDimension[] sdims, int edim) {
    return sdims;
  }
}
