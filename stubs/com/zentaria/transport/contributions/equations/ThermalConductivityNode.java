/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.contributions.equations;

import com.zentaria.applapi.AppModeNode;

/** The heat transfer interface's node of the thermal conductivity. */
public class ThermalConductivityNode implements AppModeNode {
}
