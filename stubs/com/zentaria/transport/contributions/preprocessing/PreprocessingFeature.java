/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.contributions.preprocessing;

import com.zentaria.applapi.ChildFeatureNode;

/** The preprocessing settings node of a flow feature. */
public class PreprocessingFeature implements ChildFeatureNode {
  private final boolean coupled;

  public PreprocessingFeature(boolean coupled) {
    this.coupled = coupled;
  }
}
