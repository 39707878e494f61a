/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow.common;

import com.zentaria.applapi.MultiphysicsMode;
import com.zentaria.applapi.ResourceBase;

/** The common flow settings of a coupled interface. */
public class CommonFlowFeature extends ResourceBase {
  public CommonFlowFeature(MultiphysicsMode mode) {
    super("CommonFlow", "The common flow settings of a coupled interface", "CommonFlow", mode);
  }
}
