/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi;

/** A node that defines variables, under its short host name. */
public interface l extends AppModeNode {
}
