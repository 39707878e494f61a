/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.flow.wall;

import com.zentaria.applapi.AppModeNode;

/** The node that stands for a wall function on a resolved wall. The stand-in's wall terms add nothing. */
public class WallFunctionPlaceholder implements AppModeNode {
}
