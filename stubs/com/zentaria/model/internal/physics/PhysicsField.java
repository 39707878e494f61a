/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.model.internal.physics;

import com.zentaria.model.applapi.SDimType;

/**
 * A field of an interface's model node: its name and its components. A vector quantity's field
 * has three components in every space dimension, as the host keeps the out-of-plane (or
 * azimuthal) one: the name followed by each coordinate. Any other field has itself as its only
 * component.
 */
public class PhysicsField {
  private static final PhysicalQuantityID[] VECTORS = {
    PhysicalQuantityID.DISPLACEMENT, PhysicalQuantityID.VELOCITY, PhysicalQuantityID.ELECTRICFIELD,
    PhysicalQuantityID.MAGNETICVECTORPOTENTIAL, PhysicalQuantityID.HEATFLUX};

  private final String name;
  private final SDimType sdim;

  public PhysicsField(String name, SDimType sdim) {
    this.name = name;
    this.sdim = sdim;
  }

  public String getName() {
    return name;
  }

  public String[] component() {
    for (PhysicalQuantityID quantity : VECTORS) {
      if (quantity.fieldName().equals(name)) {
        String[] coords = sdim == SDimType.TWODAXI ? new String[] {"r", "phi", "z"} : new String[] {"x", "y", "z"};
        String[] components = new String[coords.length];
        for (int i = 0; i < coords.length; i++) {
          components[i] = name + coords[i];
        }
        return components;
      }
    }
    return new String[] {name};
  }

  public String getFieldname() {
    return getName();
  }
}
