/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** A node that declares settings of a feature; the host calls its hooks in this order. */
public interface ChildFeatureNode {
  default void setupDependencies(FeatureSettings settings, ApplEnvironment env) {
  }

  default void setDefaults(FeatureSettings settings, ApplEnvironment env) {
  }

  default void setupGroups(FeatureSettings settings, ApplEnvironment env) {
  }

  default void defineParams(FeatureSettings settings, ApplEnvironment env) {
  }

  default void finalizeSettings(FeatureSettings settings, ApplEnvironment env) {
  }
}
