/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.FrameType;

/** The results and plots of an interface, under another of its host names. */
public class PhysicsPostInfoBase extends OutputFactory {
  /** A variable of the interface, in the given frame (short host name of framePlotExpression). */
  protected String a(String name, ApplEnvironment env, FrameType frame, boolean material, boolean norm) {
    return framePlotExpression(name, env, frame, material, norm);
  }
}
