/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.maxwell.makers.electric;

import com.zentaria.applapi.AppModeNode;

/** Makes the capacitance variables of an electric model; the stand-in's maker defines none. */
public class CapacitanceVariablesMaker implements AppModeNode {
}
