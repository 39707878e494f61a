/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** A feature of a quantity on entities of one dimension, such as boundaries. */
public class BoundaryFeatureBase extends PhysicsFeatureBase {
  protected final MultiphysicsMode mode;
  protected final IPhysicalQuantity quantity;
  protected final int edim;
  /** Features this one and the ones it names cannot share an entity with: none of its own here. */
  protected String[] conflictingFeatures = new String[0];

  public BoundaryFeatureBase(ResourceDataBase res, MultiphysicsMode mode, int edim, IPhysicalQuantity quantity) {
    super(res, mode);
    this.mode = mode;
    this.quantity = quantity;
    this.edim = edim;
  }

  @Override
  public int getEntityDimension() {
    return edim;
  }
}
