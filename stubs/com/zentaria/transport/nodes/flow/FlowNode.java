/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.nodes.flow;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;

/** The flow interface's node of a feature: its settings and variables. */
public class FlowNode implements AppModeNode, ChildFeatureNode {
}
