/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.core.features;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The transport resource of an interface. */
public class TransportResource extends ResourceBase {
  public TransportResource(MultiphysicsMode mode) {
    super("TransportResource", "Transport", "tr", mode);
  }
}
