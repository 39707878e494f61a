/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.helpers.PhysicsHelper;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The derived quantities of a species quantity's fields. */
public class SpeciesPhysicsHelper extends PhysicsHelper {
  private final IPhysicalQuantity quantity;

  public SpeciesPhysicsHelper(ApplEnvironment env, IPhysicalQuantity quantity) {
    super(env);
    this.quantity = quantity;
  }

  @Override
  public String[] getFieldNames() {
    return new String[] {quantity.fieldName()};
  }
}
