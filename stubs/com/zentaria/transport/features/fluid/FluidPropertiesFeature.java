/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The flow interface's fluid properties. */
public class FluidPropertiesFeature extends PhysicsFeatureBase implements ChildFeatureNode {
  public FluidPropertiesFeature(ApplEnvironment env) {
    super("FluidProperties", "The flow interface's fluid properties", "fp", env);
  }
}
