/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** A feature set, under the name some interfaces give it. */
public class FeatureFactory extends FeatureSetBase {
}
