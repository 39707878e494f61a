/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.OutputFactory;
import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.internal.FrameType;

/** The default plots of an interface, under the host's other name. */
public abstract class PlotDefaults extends OutputFactory {
  /**
   * The plot expression of a vector's components in a frame: its magnitude, or its first component
   * when not asked for the magnitude.
   */
  protected String buildExpression(String[] components, ApplEnvironment env, FrameType frame, boolean magnitude, boolean scoped) {
    String prefix = scoped ? env.getModelApplMode().shortScopeDot() : "";
    if (!magnitude || components.length == 1) {
      return prefix + components[0];
    }
    StringBuilder sum = new StringBuilder();
    for (String component : components) {
      sum.append(sum.length() == 0 ? "" : "+").append(prefix).append(component).append("^2");
    }
    return "sqrt(" + sum + ")" + (frame == null ? "" : "@" + frame.name());
  }
}
