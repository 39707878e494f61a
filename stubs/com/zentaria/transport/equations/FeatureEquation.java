/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.equations;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.EquationText;
import com.zentaria.model.internal.StudyFeature;
import com.zentaria.model.internal.physics.PhysicsFeature;

/** The equation of a feature for a study step, as its display text. */
public class FeatureEquation extends EquationText {
  public FeatureEquation(StudyFeature study, PhysicsFeature feature, ApplEnvironment env) {
    append(feature.getApplfeatureID() + " equation for " + study.getType());
  }
}
