/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** A node that gives equation contributions: an AppModeNode. */
public interface EquationContribution extends AppModeNode {
}
