/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.flow.wall;

import com.zentaria.applapi.AppModeNode;

/** The node that initializes the turbulence on a wall. The stand-in's wall terms add nothing. */
public class TurbulenceInitHelper implements AppModeNode {
}
