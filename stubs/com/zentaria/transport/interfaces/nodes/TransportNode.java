/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.interfaces.nodes;

import com.zentaria.applapi.AppModeNode;
import com.zentaria.applapi.ChildFeatureNode;

/** The host's generic transport node: it declares settings and defines variables of a transport feature. */
public class TransportNode implements ChildFeatureNode, AppModeNode {
}
