/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.transport.features.flow;

import com.zentaria.applapi.FeatureLayerBase;

/** The layer of the damping term of a turbulence model. */
public class TurbulenceDampingTerm implements FeatureLayerBase {
}
