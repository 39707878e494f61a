/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.model.internal.FrameType;

/** Results of an interface that name their plot variables. */
public class ResultVariables extends OutputFactory {
  /** A result variable's name: in the interface's scope when scoped, marked with the frame when framed. */
  protected String qualifyVariable(String name, ApplEnvironment env, FrameType frame, boolean scoped, boolean framed) {
    String qualified = scoped ? env.getModelApplMode().shortScopeDot() + name : name;
    return framed ? qualified + "_" + frame.name() : qualified;
  }
}
