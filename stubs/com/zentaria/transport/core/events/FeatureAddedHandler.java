/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.core.events;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.events.ModelEntityListEvent;
import com.zentaria.model.internal.physics.Physics;

/** Handles a feature added to an interface: records the feature on the interface's list of handled events. */
public class FeatureAddedHandler {
  private final Physics physics;
  private final ApplEnvironment env;

  public FeatureAddedHandler(Physics physics, ApplEnvironment env) {
    this.physics = physics;
    this.env = env;
  }

  public void handle(ModelEntityListEvent event) {
    physics.prop("handledEvents").set(event.getTag(), String.valueOf(event.getItem()));
  }
}
