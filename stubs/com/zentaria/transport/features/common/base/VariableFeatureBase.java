/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.common.base;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.applapi.VariableDataBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** A feature of a transport interface that sets a variable: the variable it controls and its quantity. */
public class VariableFeatureBase extends PhysicsFeatureBase {
  private final VariableDataBase control;
  private final IPhysicalQuantity quantity;

  public VariableFeatureBase(ResourceDataBase res, ApplEnvironment env, VariableDataBase control, IPhysicalQuantity quantity) {
    super(res, env);
    this.control = control;
    this.quantity = quantity;
  }

  /** The quantity of the variable; null for none. */
  public IPhysicalQuantity getQuantity() {
    return quantity;
  }
}
