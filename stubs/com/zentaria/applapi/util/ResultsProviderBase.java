/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.OutputFactory;
import com.zentaria.model.internal.FrameType;

/** The output of an interface under another of its host names. */
public class ResultsProviderBase extends OutputFactory {
  /** The plot expression of a variable, taken in the given frame. */
  protected String formatVariable(String variable, ApplEnvironment env, FrameType frame, boolean vector, boolean scoped) {
    return variable;
  }
}
