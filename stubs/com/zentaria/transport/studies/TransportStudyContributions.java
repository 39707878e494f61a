/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.studies;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.StudyContributions;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The equations a transport feature shows for a study step. */
public class TransportStudyContributions extends StudyContributions {
  /** The equations of the given feature for a study step, with two display flags. */
  public TransportStudyContributions(ApplEnvironment env, StudyFeature study, boolean a, boolean b, PhysicsFeature feature) {
    add("transport equations of " + feature.getTag() + " for " + study.getType() + " " + a + "," + b);
  }
}
