/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.nodes.FieldDerivativeBase;

/** The initial values of the fields of a flow interface's walls. */
public class FlowWallFeature extends FieldDerivativeBase {
  public FlowWallFeature(ApplEnvironment env) {
    super(env);
  }
}
