/* Stand-in for the host program's API, not the host itself: a plain replacement that lets the plug-in compile and run. */
package com.zentaria.chem.interfaces;

import com.zentaria.applapi.OutputFactory;

/** The results and plots of a species interface: a plain stand-in that makes none. */
public class DiluteSpeciesExtension extends OutputFactory {
}
