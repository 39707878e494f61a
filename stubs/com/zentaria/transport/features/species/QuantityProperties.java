/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.species;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** The properties of a quantity on one resource: a settings part of a feature group. */
public class QuantityProperties extends PhysicsFeatureBase implements ChildFeatureNode {
  public QuantityProperties(ApplEnvironment env, IPhysicalQuantity quantity, ResourceDataBase res) {
    super(res.name() + "_" + quantity.fieldName(), res.descr(), res.shortName(), env);
  }
}
