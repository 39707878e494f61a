/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.nodes.shared;

import com.zentaria.applapi.ChildFeatureNode;

/** A node that declares a material property setting of a feature. */
public class PropertyNode implements ChildFeatureNode {
}
