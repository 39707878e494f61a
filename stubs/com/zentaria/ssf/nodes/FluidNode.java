/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.ssf.nodes;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;

/** A node of the host's subsurface flow that defines its variables and declares its settings. */
public class FluidNode implements AppModeNode, ChildFeatureNode {
}
