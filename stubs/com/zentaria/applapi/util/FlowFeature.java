/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.internal.physics.IPhysicalQuantity;
import java.util.LinkedHashMap;
import java.util.Map;

/** A feature of a flow interface whose quantities can be switched on and off. */
public class FlowFeature extends PhysicsFeatureBase {
  private final Map<IPhysicalQuantity, Boolean> active = new LinkedHashMap<IPhysicalQuantity, Boolean>();

  public FlowFeature(ApplEnvironment env) {
    super("FlowFeature", "Flow", "fl", env);
  }

  public void setQuantityActive(IPhysicalQuantity quantity, boolean on) {
    active.put(quantity, on);
  }

  public FlowFeature(String name, String descr, String shortName, ApplEnvironment env) {
    super(name, descr, shortName, env);
  }
}
