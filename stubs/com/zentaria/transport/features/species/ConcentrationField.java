/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species;

import com.zentaria.applapi.FeatureLayerBase;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The concentration field of an interface, as a layer of its field feature. */
public class ConcentrationField extends PhysicsFeatureBase implements FeatureLayerBase {
  public ConcentrationField(MultiphysicsMode mode) {
    super("ConcentrationField", "Concentration", "c", mode);
  }
}
