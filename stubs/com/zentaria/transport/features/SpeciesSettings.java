/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The settings of species transport: a settings part of a feature group. */
public class SpeciesSettings extends PhysicsFeatureBase implements ChildFeatureNode {
  public SpeciesSettings(MultiphysicsMode mode) {
    super("SpeciesSettings", "Species settings", "ss", mode);
  }
}
