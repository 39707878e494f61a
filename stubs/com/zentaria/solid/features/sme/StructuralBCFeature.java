/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;
import com.zentaria.model.applapi.ResourceDataBase;
import com.zentaria.model.internal.physics.PhysicalQuantityID;

/** A boundary condition of the solid mechanics interface. */
public class StructuralBCFeature extends PhysicsFeatureBase {
  /** The groups of boundary conditions one such condition overrides. */
  public enum OverrideGroup {
    b, PRIMARY, PRESCRIBED_MOTION, BOUNDARY_LOADS
  }

  public StructuralBCFeature(ResourceDataBase res, ApplEnvironment env) {
    super(res, env);
  }

  protected StructuralBCFeature(String name, String shortName, ApplEnvironment env) {
    super(name, name, shortName, env);
  }

  /** By default every group. */
  public OverrideGroup[] getOverrideGroups() {
    return OverrideGroup.values();
  }

  /** The names of the quantities the condition couples: the displacement by default. */
  protected String[] quantityNames = {PhysicalQuantityID.DISPLACEMENT.fieldName()};

  /** The frames the condition is taken in: none beyond the interface's own by default. */
  protected String[] frames = new String[0];
}
