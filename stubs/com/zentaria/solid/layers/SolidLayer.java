/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.layers;

import com.zentaria.applapi.FeatureLayerBase;

/** A layer of the host's solid mechanics that adds its equations. */
public class SolidLayer implements FeatureLayerBase {
}
