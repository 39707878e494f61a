/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.solid.util;

import com.zentaria.applapi.DomainClassifier;

/** The domain classifier of the host's solid and acoustic modes. */
public class ModeDefinition extends DomainClassifier {
}
