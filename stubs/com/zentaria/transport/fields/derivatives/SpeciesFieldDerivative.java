/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.fields.derivatives;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.transport.features.species.SpeciesPhysicsHelper;

/** The derived quantities of a species quantity's fields, under another of their host names. */
public class SpeciesFieldDerivative extends SpeciesPhysicsHelper {
  public SpeciesFieldDerivative(ApplEnvironment env, IPhysicalQuantity quantity) {
    super(env, quantity);
  }
}
