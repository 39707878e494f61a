/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

import com.zentaria.model.internal.StudyFeature;

/**
 * What an interface's output slot gives: the results and plots of a study. The plug-in names this
 * type in many ways; each such name is this class or a subtype of it.
 */
public abstract class OutputFactory {
  public void createResults(int sdim, ApplEnvironment env, StudyFeature study, String tag) {
  }
}
