/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.stdfeatures;

import com.zentaria.applapi.ChildFeatureNode;

/** A settings node that refers a feature to a standard feature of the host. */
public class StdFeatureRef implements ChildFeatureNode {
  private final String ref;

  public StdFeatureRef() {
    this(null);
  }

  public StdFeatureRef(String ref) {
    this.ref = ref;
  }
}
