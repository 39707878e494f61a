/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The properties of a transported species quantity: a settings part of a feature group. */
public class SpeciesProperties extends PhysicsFeatureBase implements ChildFeatureNode {
  public SpeciesProperties(MultiphysicsMode mode, IPhysicalQuantity quantity) {
    super("SpeciesProperties_" + quantity.fieldName(), quantity.descr(), "sp", mode);
  }
}
