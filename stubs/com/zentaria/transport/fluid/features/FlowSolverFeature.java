/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.fluid.features;

import com.zentaria.applapi.ChildFeatureNode;

/** The solver settings node of a flow feature. */
public class FlowSolverFeature implements ChildFeatureNode {
}
