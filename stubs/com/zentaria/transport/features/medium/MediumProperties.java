/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.medium;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The properties of a transport medium: a settings part of a feature group. */
public class MediumProperties extends PhysicsFeatureBase implements ChildFeatureNode {
  public MediumProperties(MultiphysicsMode mode) {
    super("MediumProperties", "Medium properties", "mp", mode);
  }
}
