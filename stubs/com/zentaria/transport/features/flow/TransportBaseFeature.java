/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.util.QuantityFeature;

/** The base feature of a flow interface: the fluid's own domain equations. */
public class TransportBaseFeature extends QuantityFeature {
  public TransportBaseFeature(ApplEnvironment env) {
    super("TransportBaseFeature", "Fluid properties", "fp", env);
  }

  /** Whether the flow is coupled to another interface: not by default. */
  protected boolean isCoupled() {
    return false;
  }
}
