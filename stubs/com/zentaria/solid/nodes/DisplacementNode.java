/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.nodes;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.fields.FieldDerivativeBase;

/** The node that defines the time derivative of the displacement; the stand-in has none to add. */
public class DisplacementNode implements AppModeNode {
  private final FieldDerivativeBase derivatives;

  public DisplacementNode(FieldDerivativeBase derivatives) {
    this.derivatives = derivatives;
  }
}
