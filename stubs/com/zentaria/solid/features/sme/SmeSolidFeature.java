/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.features.sme;

import com.zentaria.applapi.ApplEnvironment;
import com.zentaria.applapi.PhysicsFeatureBase;

/** The solid mechanics domain feature: the material model of the solid. */
public class SmeSolidFeature extends PhysicsFeatureBase {
  public SmeSolidFeature(ApplEnvironment env) {
    super("SmeSolidFeature", "Linear elastic material", "lemm", env);
  }
}
