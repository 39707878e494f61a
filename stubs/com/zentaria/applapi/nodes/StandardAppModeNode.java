/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.nodes;

import com.zentaria.applapi.AppModeNode;

/** The host's standard node of an interface; it defines no variables of its own. */
public class StandardAppModeNode implements AppModeNode {
}
