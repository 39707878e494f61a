/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.physics.PhysicsFeature;

/** A node that adds weak terms and constraints, and boundary variables, to an interface. */
public interface FeatureLayerBase {
  default void addWeakTerms(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  default void defineBoundaryVariables(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }

  /** Called on every layer when the model changes, before any feature or layer defines anything. */
  default void onModelUpdate(Appl2Model model, ApplEnvironment env, PhysicsFeature feature) {
  }
}
