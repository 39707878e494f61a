/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.nodes.shared;

import com.zentaria.applapi.ChildFeatureNode;
import com.zentaria.applapi.MultiphysicsMode;

/** The node that declares the settings of a feature's field. */
public class FieldNode implements ChildFeatureNode {
  protected final MultiphysicsMode mode;

  public FieldNode(MultiphysicsMode mode) {
    this.mode = mode;
  }
}
