/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.physics.util;

import com.zentaria.applapi.DomainClassifier;

/** The defaults of a mode, with the way it classifies its domains. */
public class ModeDefaults extends DomainClassifier {
}
