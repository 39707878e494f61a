/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.applapi.util;

import com.zentaria.applapi.OutputFactory;

/** The default plots of an interface, under the host's other name. */
public abstract class DefaultPlotsBase extends OutputFactory {
}
