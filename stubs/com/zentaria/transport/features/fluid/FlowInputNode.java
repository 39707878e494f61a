/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.fluid;

import com.zentaria.applapi.ChildFeatureNode;

/** The flow inputs settings node of a feature. */
public class FlowInputNode implements ChildFeatureNode {
}
