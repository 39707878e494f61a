/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.fields.FieldDerivativeBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The derivatives of a flow interface's fields, with the nodes that define them. */
public class FlowFieldDerivatives extends FieldDerivativeBase {
  public FlowFieldDerivatives(ApplEnvironment env) {
    super(env);
  }

  /** Whether the derivatives of the quantity's field are handled here: all by default. */
  public boolean isHandled(IPhysicalQuantity quantity) {
    return true;
  }

  /** The nodes that define the derivatives: none of the base's own. */
  public AppModeNode[] getModeNodes(PhysicsFeature feature, ApplEnvironment env) {
    return new AppModeNode[0];
  }
}
