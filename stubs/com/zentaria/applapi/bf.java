/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** A node that declares settings of a feature, under its short host name. */
public interface bf extends ChildFeatureNode {
}
