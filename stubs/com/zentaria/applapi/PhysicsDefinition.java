/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** A feature set, under another of its host names. */
public class PhysicsDefinition extends FeatureSetBase {
  /** The feature the interface itself places. */
  protected PhysicsFeatureBase getDefaultFeature(MultiphysicsMode mode) {
    return getPhysicsFeature(mode);
  }
}
