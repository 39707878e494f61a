/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.coupling.flow;

import com.zentaria.applapi.ChildFeatureNode;

/** The wall flow settings node of a coupling. */
public class WallFlowNode implements ChildFeatureNode {
  private final boolean coupled;

  public WallFlowNode(boolean coupled) {
    this.coupled = coupled;
  }
}
