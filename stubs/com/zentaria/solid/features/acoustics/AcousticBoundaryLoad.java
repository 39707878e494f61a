/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.acoustics;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The boundary load of the pressure acoustics interface. */
public class AcousticBoundaryLoad extends PhysicsFeatureBase {
  public AcousticBoundaryLoad(ApplEnvironment env) {
    super("BoundaryLoad", "BoundaryLoad", "bndl", env);
  }
}
