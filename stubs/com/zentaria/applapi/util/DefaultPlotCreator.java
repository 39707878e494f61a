/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.model.internal.FrameType;

public class DefaultPlotCreator extends OutputFactory {
  /** The plot expression of a variable, taken in the given frame. */
  protected String buildPlotName(String variable, ApplEnvironment env, FrameType frame, boolean vector, boolean scoped) {
    return variable;
  }
}
