/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.nodes;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ApplEnvironment;

/** The node that defines the variables of an electrostatics interface; the stand-in has none to add. */
public class MaxwellModeNode implements AppModeNode {
  private final ApplEnvironment env;

  public MaxwellModeNode(ApplEnvironment env) {
    this.env = env;
  }
}
