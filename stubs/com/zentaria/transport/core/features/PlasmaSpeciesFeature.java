/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.core.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** A Plasma species feature of a plasma interface. */
public class PlasmaSpeciesFeature extends PhysicsFeatureBase {
  public PlasmaSpeciesFeature(ApplEnvironment env) {
    super("PlasmaSpeciesFeature", "Plasma species", "psp", env);
  }
}
