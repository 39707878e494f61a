/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.nodes;

import com.zentaria.applapi.ChildFeatureNode;

/** A settings node of the host's solid mechanics features. */
public class SolidChildNode implements ChildFeatureNode {
}
