/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.ChildFeatureNode;

/** The flow settings node of a feature. */
public class FlowChildFeature implements ChildFeatureNode {
}
