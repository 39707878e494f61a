/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.boundary.surface;

import com.zentaria.applapi.FeatureLayerBase;

/** The layer of a species feature; it adds nothing of its own here. */
public class SpeciesFeatureLayer implements FeatureLayerBase {
}
