/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.chem.util;

import com.zentaria.applapi.OutputFactory;

/** The chemistry interfaces' default output: no plots of its own. */
public class DefaultChemistrySettings extends OutputFactory {
}
