/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.PhysicsFeature;

/** A node that defines variables of an interface. */
public interface AppModeNode {
  default void defineVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }
}
