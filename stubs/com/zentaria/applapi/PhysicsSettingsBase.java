/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** The feature set of an interface, under another of its host names. */
public class PhysicsSettingsBase extends FeatureSetBase {
}
