/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** A layer that gives feature contributions: a FeatureLayerBase. */
public interface FeatureContribution extends FeatureLayerBase {
}
