/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.base;

import com.zentaria.applapi.AppModeNode;

/** The node that defines the variables of a physics interface as a whole; the stand-in has none to add. */
public class PhysicsModeNode implements AppModeNode {
}
