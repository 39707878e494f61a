/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.coupling.turbulence;

import com.zentaria.applapi.AppModeNode;

/** The flow interface's node of turbulent walls. */
public class TurbulentWallNode implements AppModeNode {
}
