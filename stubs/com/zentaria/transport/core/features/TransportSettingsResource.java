/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.core.features;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The transport settings of an interface: a resource whose settings its hooks declare. */
public class TransportSettingsResource extends ResourceBase implements ChildFeatureNode {
  public TransportSettingsResource(MultiphysicsMode mode) {
    super("TransportSettings", "Transport settings", "ts", mode);
  }
}
