/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.bfc.solver;

import com.zentaria.applapi.AppModeNode;

/** The host's solver node of an electrochemistry interface; it defines nothing of its own here. */
public class SolverFeature implements AppModeNode {
}
