/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.model.applapi.ResourceDataBase;

/** The study feature of a coupling that names its own resource. */
public class AlternateStudyFeature extends FlowStudyFeature {
  public AlternateStudyFeature(ApplEnvironment env, ResourceDataBase res) {
    super(env, res);
  }
}
