/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** A coupling feature made of other features, named by its own name, description and short name. */
public class MultiphysicsCouplingBase extends CompositeFeature {
  public MultiphysicsCouplingBase(String name, String descr, String shortName, MultiphysicsMode mode, PhysicsFeatureBase[] features) {
    super(name, descr, shortName, mode, features);
  }
}
