/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.sme.modes.shell;

import com.zentaria.applapi.FeatureLayerBase;

/** The secondary layer of a shell. */
public class ShellSecondaryLayer implements FeatureLayerBase {
}
