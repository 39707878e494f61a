/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.mems.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.FrameType;
import com.zentaria.model.internal.physics.Physics;

/** The MEMS settings of an interface: whether its moving mesh is active. */
public class MemsModeSettings {
  private final Physics physics;
  private final ApplEnvironment env;

  public MemsModeSettings(Physics physics, ApplEnvironment env) {
    this.physics = physics;
    this.env = env;
  }

  /** Whether the spatial frame moves against the material one. */
  public boolean isActive() {
    return env.getSDim(FrameType.spatial).isMovingFrame();
  }
}
