/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.physics.IPhysicalQuantity;

/** A feature whose quantities can be switched on and off, under the host's other name. */
public class QuantityFeature extends FlowFeature {
  public QuantityFeature(ApplEnvironment env) {
    super(env);
  }

  public void setQuantityEnabled(IPhysicalQuantity quantity, boolean on) {
    setQuantityActive(quantity, on);
  }

  public QuantityFeature(String name, String descr, String shortName, ApplEnvironment env) {
    super(name, descr, shortName, env);
  }
}
